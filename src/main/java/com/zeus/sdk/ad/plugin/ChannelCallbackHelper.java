/*
 * One shared instance receives each ad event from the ad code and fans it out. A listener that is
 * still null is skipped, so events raised before init or before setAdCallbackListener are only
 * logged. Each listener is a single slot: a second set replaces the first rather than adding to
 * it.
 */
package com.zeus.sdk.ad.plugin;

import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;
import com.zeus.sdk.tools.LogUtils;

/**
 * Where every ad event goes: it is logged, a reward is handed to the IAdListener given at init,
 * and every event to the IAdCallbackListener set last.
 */
public class ChannelCallbackHelper {
    private static final String TAG = ChannelCallbackHelper.class.getName();
    private static final ChannelCallbackHelper sInstance = new ChannelCallbackHelper();
    private IAdListener mAdListener;
    private IAdCallbackListener mAdCallbackListener;

    public static ChannelCallbackHelper getInstance() {
        return sInstance;
    }

    public void setAdListener(IAdListener adListener) {
        mAdListener = adListener;
    }

    public void setAdCallbackListener(IAdCallbackListener adCallbackListener) {
        mAdCallbackListener = adCallbackListener;
    }

    /**
     * channel, code, msg and state reach only the log. For a reward, onAward runs before the
     * callback listener hears ON_REWARD.
     */
    public void onAdCallback(AdChannel channel, AdCallbackType callbackType, int code, String msg, AdType adType, String eventType, boolean state) {
        LogUtils.d(TAG, "onAdCallback: channel=" + channel + ",callbackType=" + callbackType + ",code=" + code + ",msg=" + msg
                + ",adType=" + adType + ",eventType=" + eventType + ",state=" + state);
        if (callbackType == AdCallbackType.ON_REWARD && mAdListener != null) {
            mAdListener.onAward(eventType);
        }
        if (mAdCallbackListener != null) {
            mAdCallbackListener.onAdCallback(adType, callbackType, eventType);
        }
    }
}
