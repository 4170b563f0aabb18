/*
 * Receives every ad event from ChannelCallbackHelper, reduced to type, kind and event name.
 */
package com.zeus.sdk.ad.base;

public interface IAdCallbackListener {
    void onAdCallback(AdType adType, AdCallbackType adCallbackType, String eventType);
}
