/*
 * Manages one interstitial slot from the openadsdk library. loadAd either shows an ad that is
 * already ready or sends a new request. mCache decides whether an arriving ad is held or shown,
 * and mNowShow allows only one automatic show on arrival until an error re-arms it.
 * hasInterstitialAd and the dismiss handler both start cached loads, so a later loadAd() can show
 * the held ad at once. All events are reported to ChannelCallbackHelper, and clicks on rewarded
 * ads add ON_REWARD.
 */
package com.zeus.sdk.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.ad.tool.ToastUtils;
import com.zeus.sdk.tools.LogUtils;

public class TTInterstitialAd {

    private static final String TAG = TTInterstitialAd.class.getName();
    // 请求广告实体
    private TTAdNative mTTAdNative;
    // 插屏交互广告
    private TTInteractionAd mInteractionAd;
    // 插屏广告代码ID
    private String mInterstitialPosId;
    // 是否已缓存好可显示
    private boolean mReady = false;
    // 是否准备显示
    private boolean mNowShow = true;
    // 是否缓存后点击显示
    private boolean mCache = false;
    // 插屏事件类型
    private String mEventType;
    // 是否有激励
    private boolean mState;
    // 当前Activity
    private Activity mActivity;

    private static final String INTERSTITIAL_GUIDE_HINT = "点击广告才能获得奖励！";

    public TTInterstitialAd(Activity activity, TTAdManager ttAdManager, String interstitialPosId) {
        mInterstitialPosId = interstitialPosId;
        mActivity = activity;

        // 按需申请SDK所需权限
        ttAdManager.requestPermissionIfNecessary(activity);

        // 创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = ttAdManager.createAdNative(activity);
    }

    // 校验是否有插屏广告
    public boolean hasInterstitialAd() {
        boolean isReady = false;

        // Ready means a loaded ad is held and not yet shown. Otherwise a cached load is posted
        // through PluginTools, so this call returns false before that load has even started.
        if (mInteractionAd != null && mReady) {
            LogUtils.d(TAG, "hasInterstitialAd:true");
            isReady = true;
        } else {
            LogUtils.d(TAG, "hasInterstitialAd:false");
            // 无广告时重新加载广告
            PluginTools.post(new Runnable() {
                @Override
                public void run() {
                    loadAd(true);
                }
            });
        }
        return isReady;
    }

    // 设置事件类型用于区分广告
    public void setParams(String eventType, boolean state) {
        // Both values are attached to every later callback, and state makes a click also report
        // ON_REWARD.
        mEventType = eventType;
        mState = state;
    }

    /**
     * After this, loadAd returns early because mTTAdNative is null.
     */
    public void destroyAd() {
        mInteractionAd = null;
        mTTAdNative = null;
        mActivity = null;
    }

    public void loadAd() {
        // The no-argument form is the show request: it displays a ready ad, or requests one that
        // may auto-show on arrival.
        this.loadAd(false);
    }

    public void loadAd(boolean isCache) {
        // 是否缓存后手动展示
        mCache = isCache;

        if (mTTAdNative == null) {
            // 没初始化成功
            return;
        }

        // 只有缓存完毕且外部有显示需求才直接展示，否则都只是请求
        if (mReady && !isCache) {
            // mReady is cleared here, right after show(), so a second loadAd() in the same round
            // sends a request instead of showing again. Example: hasInterstitialAd() caches an ad,
            // then loadAd() finds mReady true and shows it without a new request.
            show();

            // 一个轮次内有一次机会展示
            mReady = false;
        } else {
            // This branch has no pending-request check, so every call that reaches it sends a
            // request. That includes a cached call made while an ad is already ready.
            loadInteractionAd(mInterstitialPosId);

            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.TT_AD, AdCallbackType.REQUEST_AD, 0, "interstitial ad request.", AdType.INTERSTITIAL, mEventType, mState);
        }
    }

    private void show() {
        if (mInteractionAd != null) {
            mInteractionAd.showInteractionAd(mActivity);
        }
    }

    private void loadInteractionAd(String codeId) {
        // 创建请求广告的具体要求
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) // 广告代码位ID
                // 支持deeplink(直接跳转应用)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 600) // 图片期望的尺寸
                .build();

        // All requests share one listener object, so each arriving ad replaces mInteractionAd and
        // updates the shared flags.
        mTTAdNative.loadInteractionAd(adSlot, mInteractionAdListener);
    }

    private TTAdNative.InteractionAdListener mInteractionAdListener = new TTAdNative.InteractionAdListener() {

        // 请求广告失败时回调通知(错误码、错误信息)
        @Override
        public void onError(int code, String message) {
            // An error re-arms the one-time automatic show, so the next non-cached load displays
            // its ad on arrival.
            mNowShow = true;

            // 广告错误回调
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.TT_AD, AdCallbackType.ERROR_AD, 1402, "interstitial ad error" + ",code=" + code + ",msg" + message, AdType.INTERSTITIAL, mEventType, mState);
        }

        // 广告素材加载到位后的回调通知
        @Override
        public void onInteractionAdLoad(TTInteractionAd ad) {
            ad.setAdInteractionListener(mAdInteractionListener);

            // 交互类型4为下载类广告，设置下载监听
            if (ad.getInteractionType() == 4) {
                ad.setDownloadListener(new TTDownloadListener(mActivity));
            }

            mInteractionAd = ad;
            mReady = true;

            // 广告准备回调
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.TT_AD, AdCallbackType.READY_AD, 0, "interstitial ad ready.", AdType.INTERSTITIAL, mEventType, mState);

            // Example: the first loadAd() requests and the ad auto-shows, setting mNowShow to
            // false. The next loadAd() requests again and its ad is only marked ready. A third
            // loadAd() then shows that ad through the branch at the top of loadAd.
            if (mNowShow) {
                if (!mCache) { // 是否缓存后手动展示
                    // 第一次自动展示一次广告，否则加载完成后不用自动展示
                    show();

                    mNowShow = false;
                }
            }
        }
    };

    private TTInteractionAd.AdInteractionListener mAdInteractionListener = new TTInteractionAd.AdInteractionListener() {

        // 广告点击回调
        @Override
        public void onAdClicked() {
            // 广告点击回调
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.TT_AD, AdCallbackType.CLICK_AD, 0, "interstitial ad click.", AdType.INTERSTITIAL, mEventType, mState);

            // For rewarded interstitials the reward is tied to the click, not to display or
            // dismissal.
            if (mState) { // 如果有奖励类型，则点击有奖励回调
                // 点击奖励回调
                ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.TT_AD, AdCallbackType.ON_REWARD, 0, "on interstitial ad click reward.", AdType.INTERSTITIAL, mEventType, mState);
            }
        }

        // 广告展示回调
        @Override
        public void onAdShow() {
            // Clearing mReady on display stops hasInterstitialAd and loadAd from treating the
            // shown ad as still available.
            mReady = false;

            // 广告展示回调
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.TT_AD, AdCallbackType.SHOW_AD, 0, "interstitial ad show.", AdType.INTERSTITIAL, mEventType, mState);

            if (mState && PluginTools.adGuideSwitch() ) {
                ToastUtils.showLong(AresAdSdk.getInstance().getContext(), INTERSTITIAL_GUIDE_HINT);
            }
        }

        // 广告关闭回调
        @Override
        public void onAdDismiss() {
            // 广告关闭回调
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.TT_AD, AdCallbackType.CLOSE_AD, 0, "interstitial ad close.", AdType.INTERSTITIAL, mEventType, mState);
            // Each dismissal preloads the next ad as a cached load, held until loadAd() is called.
            loadAd(true);
        }
    };
}
