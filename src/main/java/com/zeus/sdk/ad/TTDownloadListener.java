/*
 * An empty TTAppDownloadListener handed to the TT ads; its constructor takes the activity but
 * keeps nothing.
 */
package com.zeus.sdk.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * What the TT ads hand to the ad network for the downloads that their ads start. The ad network
 * reports no download events here, so there is nothing to handle yet.
 */
public class TTDownloadListener implements TTAppDownloadListener {

    public TTDownloadListener(Activity activity) {
    }
}
