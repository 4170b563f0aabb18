/*
 * Small helpers for the ad code: screen orientation from the context that AresAdSdk.init saved, a
 * lookup of the platform's online switch, and posting work to the main thread.
 */
package com.zeus.sdk.ad.tool;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.tools.SdkTools;

public class PluginTools {
    // the platform's online switch for the hint toasts shown with rewarded ads
    private static final String AD_GUIDE_SWITCH = "ad_guide";

    /**
     * Needs AresAdSdk.init first; before it, getContext is null.
     */
    public static boolean isLandscape() {
        return AresAdSdk.getInstance().getContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean adGuideSwitch() {
        return SdkTools.swichState(AD_GUIDE_SWITCH);
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
