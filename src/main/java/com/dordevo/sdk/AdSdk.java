/*
 * Static entry points that hand ad, switch and share requests from the game to the AresAdSdk
 * singleton, most of them passing the current AppActivity. The reward video path is the only one
 * that reports back: showVideo asks for the ad and then registers a callback listener, and an
 * ON_REWARD event is turned into a videoCallBack script call that is evaluated on the GL thread.
 * The availability checks and switch lookups return their values directly and log them. share
 * builds a plain-text send intent and opens a chooser over it.
 */
package com.dordevo.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;

import com.alibaba.fastjson.JSON;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;
import com.zeus.sdk.tools.SdkTools;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * 广告与分享接口
 */
public class AdSdk {
    private static final String TAG = AdSdk.class.getName();
    /**
     * 初始化sdk
     * @param activity
     */
    public static void initAdSDK(Activity activity){
        // The init listener only logs. Its onAward handler is empty, so reward events reach the
        // script layer only through the listener that showVideo registers.
        AresAdSdk.getInstance().init(activity, new IAdListener() {
            @Override
            public void onInitResult(int state, String message) {
                Log.d(TAG, "onInitResult: code="+state+",msg="+message);
            }

            @Override
            public void onAward(String eventType) {

            }
        });
    }
    /**
     * 是否有视频广告
     * @param eventType  视频id
     * @return
     */
    public static boolean hasAwardAd(String eventType){
        boolean result = false;
        // Any AdType other than NONE counts as available. The type itself is dropped, and only the
        // boolean is returned.
        AdType type = AresAdSdk.getInstance().hasRewardAd(AppActivity.getApp(),eventType);
        if (type != AdType.NONE){
            result = true;
        }
        Log.d(TAG, "hasAwardAd:"+eventType+":"+result);
        return result;
    }
    /**
     * 播放视频广告
     * @param eventType
     * @param isReward
     */
    public static void showVideo(String eventType, boolean isReward){
        // The ad is requested first and the callback listener is registered afterwards. Each call
        // registers a new listener built for this request.
        AresAdSdk.getInstance().showRewardAd(AppActivity.getApp(),eventType);
        AresAdSdk.getInstance().setAdCallbackListener(new IAdCallbackListener() {
            @Override
            public void onAdCallback(AdType adType, AdCallbackType adCallbackType, String eventType) {
                Log.d(TAG, "onAdCallback: adType="+adType+",adCallbackType="+adCallbackType+",eventType="+eventType);
                // Only ON_REWARD is forwarded to the script layer. Every other callback type is
                // only logged.
                if(adCallbackType == AdCallbackType.ON_REWARD){
                    //调用js层方法
                    // toJSONString quotes and escapes the event type, so it arrives as a valid
                    // script string literal. A null event type becomes null.
                    final String str = "dordevo_callBack.videoCallBack("+adType.getValue()+","+adCallbackType.getValue()+","+JSON.toJSONString(eventType)+")";
                    // The script string is built on the callback's thread, and only its evaluation
                    // is posted onto the GL thread through runOnGLThread.
                    AppActivity.getApp().runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(str);
                        }
                    });
                }
            }
        });
    }
    /**
     * 播放插屏广告
     * @param eventType
     */
    public static void showInterstitial(String eventType){
        AresAdSdk.getInstance().showInterstitialAd(AppActivity.getApp(),eventType);
    }
    /**
     * 播放bannaer广告
     * @param desKey
     */
    public static void showBanner(String desKey){
        // Banners are always anchored with Gravity.BOTTOM, and desKey is passed as the banner's
        // key.
        AresAdSdk.getInstance().showBannerAd(AppActivity.getApp(),Gravity.BOTTOM,desKey);
    }
    public static boolean swichState(String key){
        boolean result = SdkTools.swichState(key);
        // Key and result are joined with no separator, so key "ad" with true logs
        // "swichState:adtrue".
        Log.d(TAG, "swichState:"+key+result);
        return result;
    }
    public static boolean isIncludeAd(){
        boolean result = AresAdSdk.getInstance().isIncludeAd();
        Log.d(TAG, "isIncludeAd:"+result);
        return result;
    }

    public static void share(String content) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        // The caller's text is wrapped in a fixed promotional sentence inside 【】, and the subject
        // line is fixed.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "【我正在玩连连看水果派对，超经典连连看，一起来玩吧！"+content+"】");

        // createChooser shows the app picker every time instead of letting the system reuse a
        // default target.
        Intent chooser = Intent.createChooser(sendIntent, "分享到：");
        AppActivity.getApp().startActivity(chooser);
    }
}
