/*
 * Holds the one ad facade the game uses, shared through getInstance. init must run first, because
 * every field stays null until it does and the show calls use those fields directly. init builds
 * one full-screen video, one interstitial and the TTAdNative that banners load through, all on a
 * single TTAdManager. The reward and interstitial calls pass the event name to the ad objects
 * through setParams before showing. Every outcome reaches the game as events through
 * ChannelCallbackHelper, not as return values.
 */
package com.zeus.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;

/**
 * The ad plugin's entry. init reads the ad position ids from the manifest's meta-data and creates
 * the TT ads; the other calls are handed on to them.
 */
public class AresAdSdk {
    private static final AresAdSdk sInstance = new AresAdSdk();
    private Context mContext;
    private TTAdNative mTTAdNative;
    private TTFullScreenVideoAd mVideoAd;
    private TTInterstitialAd mInterstitialAd;
    private String mBannerPosId;
    private boolean mIncludeAd;

    public static AresAdSdk getInstance() {
        return sInstance;
    }

    /**
     * Until this runs, mVideoAd, mInterstitialAd and mTTAdNative are null, so the other calls must
     * come after it.
     */
    public void init(Activity activity, IAdListener listener) {
        mContext = activity;
        ChannelCallbackHelper.getInstance().setAdListener(listener);
        Bundle metaData = null;
        try {
            metaData = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // A missing package entry and a manifest without meta-data both end here with an empty
        // bundle, so every position id below reads as "".
        if (metaData == null) {
            metaData = Bundle.EMPTY;
        }
        String videoPosId = posId(metaData, "TT_VIDEO_POS_ID");
        mBannerPosId = posId(metaData, "TT_BANNER_POS_ID");
        // Only the video id decides. Without TT_VIDEO_POS_ID, mIncludeAd is false and init answers
        // 1 even when the interstitial and banner ids are set.
        mIncludeAd = !videoPosId.isEmpty();

        TTAdManager ttAdManager = new TTAdManager();
        mTTAdNative = ttAdManager.createAdNative(activity);
        mVideoAd = new TTFullScreenVideoAd(activity, ttAdManager, videoPosId);
        mInterstitialAd = new TTInterstitialAd(activity, ttAdManager, posId(metaData, "TT_INTERSTITIAL_POS_ID"));
        listener.onInitResult(mIncludeAd ? 0 : 1, mIncludeAd ? "ad init success" : "no ad position ids in the manifest");
    }

    // Numeric meta-data comes back as Integer, so every value is read as text.
    private static String posId(Bundle metaData, String key) {
        // For android:value="945000001" the bundle holds Integer 945000001, and toString gives
        // back "945000001". An absent key gives "".
        Object value = metaData.get(key);
        return value == null ? "" : value.toString();
    }

    public Context getContext() {
        return mContext;
    }

    public boolean isIncludeAd() {
        return mIncludeAd;
    }

    public void setAdCallbackListener(IAdCallbackListener listener) {
        ChannelCallbackHelper.getInstance().setAdCallbackListener(listener);
    }

    /**
     * The video when it is ready, else a ready interstitial, whose reward comes from a click. A
     * false answer from either starts its load.
     */
    public AdType hasRewardAd(Activity activity, String eventType) {
        // The interstitial is only asked when no video is ready, so the video is always preferred
        // and the interstitial's load only starts in that case.
        if (mVideoAd.hasVideoAd()) {
            return AdType.VIDEO;
        }
        return mInterstitialAd.hasInterstitialAd() ? AdType.INTERSTITIAL : AdType.NONE;
    }

    /**
     * Plays the ad that hasRewardAd names. With none ready, the load that the check started
     * waits for the next call.
     */
    public void showRewardAd(Activity activity, String eventType) {
        // For NONE nothing is shown and no event is raised here, so the game has to ask again
        // later.
        AdType type = hasRewardAd(activity, eventType);
        if (type == AdType.VIDEO) {
            // setParams comes before show so that the events and the reward carry this eventType.
            // true marks the ad as rewarded.
            mVideoAd.setParams(eventType, true);
            mVideoAd.show();
        } else if (type == AdType.INTERSTITIAL) {
            mInterstitialAd.setParams(eventType, true);
            // loadAd is what shows the interstitial once its load answers; there is no separate
            // show call.
            mInterstitialAd.loadAd();
        }
    }

    public void showInterstitialAd(Activity activity, String eventType) {
        // false, unlike showRewardAd's true, so this is not a rewarded show. The load runs on
        // every call, with no ready check first.
        mInterstitialAd.setParams(eventType, false);
        mInterstitialAd.loadAd();
    }

    public void showBannerAd(final Activity activity, final int gravity, final String eventType) {
        // A new slot and load are made on every call. Each successful load adds another view, and
        // none is removed here.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mBannerPosId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 90)
                .build();
        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.TT_AD, AdCallbackType.ERROR_AD, code, "banner ad error." + ",msg=" + message, AdType.BANNER, eventType, false);
            }

            @Override
            public void onBannerAdLoad(View bannerView) {
                // The banner joins the activity's content as a full-width layer as tall as its own
                // content, placed by the caller's gravity, e.g. Gravity.BOTTOM for the bottom
                // edge.
                activity.addContentView(bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
                ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.TT_AD, AdCallbackType.SHOW_AD, 0, "banner ad show.", AdType.BANNER, eventType, false);
            }
        });
    }
}
