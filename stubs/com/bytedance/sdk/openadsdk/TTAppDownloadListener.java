// Stand-in for the ad network's download listener. The stand-in ads start no downloads, so it
// reports nothing.
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
}
