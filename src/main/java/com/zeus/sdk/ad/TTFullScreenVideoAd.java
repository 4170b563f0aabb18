/*
 * Manages one full-screen video slot from the openadsdk library. loadAd and hasVideoAd request an
 * ad that is kept until show is called. show either displays a loaded ad or requests one that
 * displays as soon as it arrives. mLoading, mReady and the held ad reference keep at most one
 * request in flight and one ad held. Every stage (request, error, ready, show, close, finish,
 * reward) is reported to ChannelCallbackHelper along with the event type and reward flag from
 * setParams. Closing a shown ad preloads the next one.
 */
package com.zeus.sdk.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.ad.tool.ToastUtils;
import com.zeus.sdk.tools.LogUtils;

public class TTFullScreenVideoAd {

    private static final String TAG = TTFullScreenVideoAd.class.getName();
    // 是否准备好显示高插
    private boolean mReady;
    // 高插代码ID
    private String mVideoPosId;
    // 全屏宽
    private int mWindowWidth;
    // 全屏高
    private int mWindowHeight;
    // 可调用接口请求广告
    private TTAdNative mTTAdNative;
    // 广告请求接口的返回包装对象
    private com.bytedance.sdk.openadsdk.TTFullScreenVideoAd mTTFullScreenVideoAd;
    // 高插事件类型
    private String mEventType;
    // 是否有激励
    private boolean mState;
    // 当前Activity
    private Activity mActivity;
    private static final String VIDEO_GUIDE_HINT = "观看完整视频获得奖励！";

    // 是否缓存后点击显示
    private boolean mCache;
    // 是否有请求未返回
    private boolean mLoading;

    /**
     * The screen size is captured once here and used as the requested image size for every load.
     */
    public TTFullScreenVideoAd(Activity activity, TTAdManager ttAdManager, String videoPosId) {
        mVideoPosId = videoPosId;
        mActivity = activity;
        mWindowWidth = activity.getResources().getDisplayMetrics().widthPixels;
        mWindowHeight = activity.getResources().getDisplayMetrics().heightPixels;

        // 按需申请SDK所需权限
        ttAdManager.requestPermissionIfNecessary(activity);

        // 创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = ttAdManager.createAdNative(activity);
    }

    /**
     * Both values are attached to every later callback. When state is true, a finished video also
     * reports ON_REWARD and shows the guide toast.
     */
    public void setParams(String eventType, boolean state) {
        mEventType = eventType;
        mState = state;
    }

    /**
     * Returns true only when a loaded ad is held and still ready. Otherwise it starts a cached
     * load, so the first call returns false and a later call can return true once the load has
     * completed.
     */
    public boolean hasVideoAd() {
        boolean isReady = false;

        if (mTTFullScreenVideoAd != null && mReady) {
            LogUtils.d(TAG, "hasVideoAd:true");
            isReady = true;
        } else {
            LogUtils.d(TAG, "hasVideoAd:false");
            // 加载广告
            loadAd();
        }

        return isReady;
    }

    public void loadAd() {
        loadAd(true);
    }

    private void loadAd(boolean isCache) {
        // 是否缓存
        mCache = isCache;
        LogUtils.d(TAG, "cache=" + isCache);
        if (mTTAdNative == null) {
            // 未初始化成功
            return;
        }

        if (mTTFullScreenVideoAd != null) {
            // 一个轮次一次有效,不能重复展示
            return;
        }

        // A pending request is not sent again; mCache above decides whether it shows on arrival.
        if (mReady || mLoading) {
            return;
        }

        // Set before sending so that repeated calls are dropped until either onError or
        // onFullScreenVideoAdLoad clears it.
        mLoading = true;
        loadAd(mVideoPosId);

        // REQUEST_AD is reported only when a request is actually sent, not when a guard returns
        // early.
        ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.TT_AD, AdCallbackType.REQUEST_AD, 0, "video ad request.", AdType.VIDEO, mEventType, mState);
    }

    public void show() {
        if (mTTAdNative == null) {
            // 未初始化成功
            return;
        }

        // 调用展示判断是否有缓存成功，有则展示，否则进行缓存并调用展示
        if (mTTFullScreenVideoAd != null && mReady) {
            // The reference is dropped right after showing. Together with onAdShow clearing
            // mReady, this lets loadAd pass its guards for the next round.
            mTTFullScreenVideoAd.showFullScreenVideoAd(mActivity);
            mTTFullScreenVideoAd = null;
        } else {
            // 否则缓存并等待缓存成功后直接展示
            loadAd(false);
        }
    }

    /**
     * After this, loadAd and show return early because mTTAdNative is null.
     */
    public void destroyAd() {
        if (mTTFullScreenVideoAd != null) {
            mTTFullScreenVideoAd = null;
        }

        mActivity = null;
        mTTAdNative = null;
    }

    /**
     * 根据代码ID请求广告
     *
     * @param codeId
     */
    private void loadAd(String codeId) {
        // 创建请求广告的具体要求
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) // 广告代码位ID
                // 支持deeplink(直接跳转应用)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(mWindowWidth, mWindowHeight) // 图片期望的尺寸(全屏)
                .setOrientation(PluginTools.isLandscape() ? 2 : 1) // 横屏2，竖屏1
                .build();

        // 开始请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // 请求广告失败时回调通知(错误码、错误信息)
            @Override
            public void onError(int code, String message) {
                // Both flags are cleared so the next hasVideoAd or show sends a new request.
                mLoading = false;
                mReady = false;
                // 广告错误回调
                ChannelCallbackHelper.getInstance().onAdCallback(
                        AdChannel.TT_AD,
                        AdCallbackType.ERROR_AD,
                        0,
                        "video ad error." + ",code=" + code + ",msg=" + message,
                        AdType.VIDEO,
                        mEventType,
                        mState
                );
            }

            // 广告素材加载到位后的回调通知
            @Override
            public void onFullScreenVideoAdLoad(com.bytedance.sdk.openadsdk.TTFullScreenVideoAd ttFullScreenVideoAd) {
                mLoading = false;
                // The ad is stored and given its listeners before mReady is set. By the time
                // READY_AD is reported, show() can display it.
                mTTFullScreenVideoAd = ttFullScreenVideoAd;

                // 不要显示广告上的下载进度条
                mTTFullScreenVideoAd.setShowDownLoadBar(false);

                // 设置广告的生命周期回调
                mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
                // 广告上的下载按钮设置
                mTTFullScreenVideoAd.setDownloadListener(new TTDownloadListener(mActivity));

                mReady = true;

                ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.TT_AD, AdCallbackType.READY_AD, 0, "video ad ready.", AdType.VIDEO, mEventType, mState);

                // A cached load stops here and waits for an explicit show(). A load started by
                // show() falls through and displays immediately.
                if (mCache) {
                    return; // 是否缓存后点击展示
                }

                // 否则加载完毕后直接展示
                show();
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }

    // 高插广告播放状态回调监听
    private com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener = new com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

        // 展示高插广告回调
        @Override
        public void onAdShow() {
            // Clearing mReady here, together with show() dropping the ad, leaves both load guards
            // open for the preload that runs on close.
            mReady = false;

            // 广告展示回调
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.TT_AD, AdCallbackType.SHOW_AD, 0, "video ad show.", AdType.VIDEO, mEventType, mState);

            // The guide toast appears only for rewarded ads, and only when the plugin's guide
            // switch is on.
            if (mState && PluginTools.adGuideSwitch() ) {
                ToastUtils.showLong(AresAdSdk.getInstance().getContext(), VIDEO_GUIDE_HINT);
            }
        }

        // 点击高插广告回调
        @Override
        public void onAdVideoBarClick() {
        }

        // 关闭高插广告回调
        @Override
        public void onAdClose() {
            mReady = false;

            // 广告关闭回调
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.TT_AD, AdCallbackType.CLOSE_AD, 0, "video ad close.", AdType.VIDEO, mEventType, mState);

            // Each close preloads the next ad as a cached load, ready for the following show().
            loadAd();
        }

        // 完成播放高插广告
        @Override
        public void onVideoComplete() {
            mReady = false;

            // 广告播放完成回调
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.TT_AD, AdCallbackType.PLAY_FINISH, 0, "video ad finish.", AdType.VIDEO, mEventType, mState);

            // The reward is tied to playback completion, and only when setParams marked the ad as
            // rewarded.
            if (mState == false) {
                // 无奖励性质的广告只是播放完成，没有奖励回调
                return;
            }

            // 广告播放完成自定义的奖励回调
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.TT_AD, AdCallbackType.ON_REWARD, 0, "on video ad reward.", AdType.VIDEO, mEventType, mState);
        }

        // 跳过高插广告视频
        @Override
        public void onSkippedVideo() {
            // A skip only clears readiness and reports nothing to ChannelCallbackHelper.
            mReady = false;
        }
    };
}
