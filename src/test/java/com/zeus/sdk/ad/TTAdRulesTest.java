/*
 * Builds TT ad objects directly and checks the exact order of the events they raise. A listener on
 * the shared AresAdSdk records each event as a "type callback" string. TTAdNative answers only on
 * the main looper, so each test idles it after its calls, and everything from one show arrives in
 * a single pass.
 */
package com.zeus.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdManager;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules that the TT ads rest on, read from the events they report.
 */
@RunWith(RobolectricTestRunner.class)
public class TTAdRulesTest {
    private final List<String> events = new ArrayList<>();
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Replaces the callback listener on the singleton, so each test records only into its own
        // list.
        AresAdSdk.getInstance().setAdCallbackListener((adType, callbackType, eventType) -> events.add(adType + " " + callbackType));
    }

    @Test
    public void aVideoShownBeforeItIsReadyPlaysOnArrivalAndItsCloseOnlyPreloadsTheNext() {
        TTFullScreenVideoAd video = new TTFullScreenVideoAd(activity, new TTAdManager(), "945000001");
        video.setParams("revive", true);
        video.show();
        shadowOf(Looper.getMainLooper()).idle();
        // show starts the load and plays when the ad arrives. PLAY_FINISH and ON_REWARD follow
        // completion. The close triggers only a fresh REQUEST_AD and READY_AD, not a second play.
        assertEquals(List.of("VIDEO REQUEST_AD", "VIDEO READY_AD", "VIDEO SHOW_AD", "VIDEO PLAY_FINISH", "VIDEO ON_REWARD",
                "VIDEO CLOSE_AD", "VIDEO REQUEST_AD", "VIDEO READY_AD"), events);
        assertTrue(video.hasVideoAd());
    }

    @Test
    public void aShowWhileTheCheckersLoadIsPendingSendsNoSecondRequestAndPlaysOnce() {
        TTFullScreenVideoAd video = new TTFullScreenVideoAd(activity, new TTAdManager(), "945000001");
        video.setParams("revive", true);
        // hasVideoAd starts the load; the show that follows finds it pending and sends no second
        // REQUEST_AD.
        video.hasVideoAd();
        video.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("VIDEO REQUEST_AD", "VIDEO READY_AD", "VIDEO SHOW_AD", "VIDEO PLAY_FINISH", "VIDEO ON_REWARD",
                "VIDEO CLOSE_AD", "VIDEO REQUEST_AD", "VIDEO READY_AD"), events);
    }

    @Test
    public void aRewardedInterstitialRewardsOnClick() {
        TTInterstitialAd interstitial = new TTInterstitialAd(activity, new TTAdManager(), "945000002");
        interstitial.setParams("revive", true);
        interstitial.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // With the rewarded flag, a click gives CLICK_AD then ON_REWARD. The dialog stays open, so
        // there is no CLOSE_AD.
        content.getChildAt(0).performClick();
        assertEquals(List.of("INTERSTITIAL REQUEST_AD", "INTERSTITIAL READY_AD", "INTERSTITIAL SHOW_AD",
                "INTERSTITIAL CLICK_AD", "INTERSTITIAL ON_REWARD"), events);
    }

    @Test
    public void aLoadErrorReportsErrorAd() {
        // An empty position id makes the load answer through onError, reported as ERROR_AD after
        // REQUEST_AD.
        new TTFullScreenVideoAd(activity, new TTAdManager(), "").loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("VIDEO REQUEST_AD", "VIDEO ERROR_AD"), events);
    }
}
