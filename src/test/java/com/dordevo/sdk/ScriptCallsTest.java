/*
 * Drives the script-facing AdSdk, PaySdk and Commons calls under Robolectric. Answers posted to
 * the main looper only arrive once a test idles it. What the scripts would receive is read back
 * from the log under the JavaScript bridge's tag. Each test starts a fresh AppActivity, whose
 * onCreate initialises both SDKs.
 */
package com.dordevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.base.AresPlatform;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Each call as the scripts make it, after AppActivity has started.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptCallsTest {
    private AppActivity activity;

    @Before
    public void start() {
        // setup runs create, start and resume, so the SDK init in onCreate is done before each
        // test body.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    // What the scripts received, after the posted answers have arrived.
    private static List<String> scriptLines() {
        // Runs every posted answer first; without this, the list would miss callbacks still
        // waiting on the looper.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void startInitializesAdsAndPlatform() {
        assertSame(activity, AppActivity.getApp());
        // 0 means the manifest under test carries a video id. The pay line's 1 is
        // AresPlatform.CODE_INIT_SUCCESS.
        assertEquals("onInitResult: code=0,msg=ad init success", ShadowLog.getLogsForTag(AdSdk.class.getName()).get(0).msg);
        assertEquals("init result.code:1;msg:init success", ShadowLog.getLogsForTag(PaySdk.class.getName()).get(0).msg);
    }

    @Test
    public void hasAwardAdIsTrueOnceAnAdHasLoaded() {
        // False at first: the check only starts the load, and TTAdNative answers later on the main
        // looper.
        assertFalse(AdSdk.hasAwardAd("revive"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdSdk.hasAwardAd("revive"));
    }

    @Test
    public void showVideoRewardsTheScriptsWhenTheVideoCompletes() {
        AdSdk.hasAwardAd("revive");
        shadowOf(Looper.getMainLooper()).idle();
        AdSdk.showVideo("revive", true);
        // 1 is AdType.VIDEO's ordinal and 7 is AdCallbackType.ON_REWARD's; only the reward reaches
        // the scripts in this run.
        assertEquals(List.of("dordevo_callBack.videoCallBack(1,7,\"revive\")"), scriptLines());
    }

    @Test
    public void showInterstitialShowsTheAd() {
        AdSdk.showInterstitial("pause");
        shadowOf(Looper.getMainLooper()).idle();
        // The interstitial shows as a Dialog once its load answers.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void showBannerAddsTheBannerAtTheBottom() {
        AdSdk.showBanner("home");
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams();
        // The gravity given by showBanner ends up in the banner's FrameLayout params.
        assertEquals(Gravity.BOTTOM, params.gravity);
    }

    @Test
    public void isIncludeAdAndSwitchesAnswerFromTheirSetUp() {
        // ad_guide is on in SdkTools' switch table, and an unknown key falls back to false.
        assertTrue(AdSdk.isIncludeAd());
        assertTrue(AdSdk.swichState("ad_guide"));
        assertFalse(AdSdk.swichState("no_such_switch"));
    }

    @Test
    public void shareOffersTheTextInAChooser() {
        AdSdk.share("I scored 900");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the ending is checked: the given text follows a fixed invitation and is closed with
        // a bracket.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("一起来玩吧！I scored 900】"));
    }

    @Test
    public void payAnswersUnpaidUnlessTheTestLetsItPay() {
        PaySdk.pay(1, 600, "gold_500", "金币", "500金币");
        // 11 is AresPlatform.CODE_PAY_FAILED; AresPlatform refuses unless allowNextPaymentForTest
        // ran first.
        assertEquals(List.of("dordevo_callBack.paymentCallBack(11,\"pay failed: no billing service\");"), scriptLines());

        AresPlatform.getInstance().allowNextPaymentForTest();
        PaySdk.pay(1, 600, "gold_500", "金币", "500金币");
        // This reads the whole log, so the first call's failure counts too: 3 lines are that
        // failure, the order report and then the success.
        List<String> lines = ShadowLog.getLogs().stream()
                .filter(log -> log.tag.equals("com.zeus.sdk.tools.SdkTools") || log.tag.equals("Cocos2dxJavascriptJavaBridge"))
                .map(log -> log.msg).collect(Collectors.toList());
        assertEquals(3, lines.size());
        String paid = lines.get(2);
        assertTrue(paid.startsWith("dordevo_callBack.paymentCallBack(10,{") && paid.endsWith("});"));
        // Cuts from the first brace to just before the closing ");" to get the order's JSON.
        JSONObject order = JSON.parseObject(paid.substring(paid.indexOf('{'), paid.length() - 2));
        assertEquals("gold_500", order.getString("productId"));
        // The order is reported to the platform with the same orderID before the scripts hear of
        // the payment.
        assertEquals("order reported: orderID=" + order.getString("orderID") + ",productId=gold_500", lines.get(1));
    }

    @Test
    public void aGiftCodeRedeemsOnce() {
        PaySdk.cdkExChange("FRUIT2026");
        PaySdk.cdkExChange("FRUIT2026");
        PaySdk.cdkExChange("NO-SUCH-CODE");
        // The first use gives 10000 with the code's reward; then come 1003 (already used) and 1002
        // (unknown), the codes SdkTools defines.
        assertEquals(List.of("dordevo_callBack.cdkExchangeCallBack(10000,{\"gold\":500});",
                "dordevo_callBack.cdkExchangeCallBack(1003,null);",
                "dordevo_callBack.cdkExchangeCallBack(1002,null);"), scriptLines());
    }

    @Test
    public void contactUsOpensTheDialerOrAQqChat() {
        Commons.contactUs("phone", "4008001234");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        Commons.contactUs("QQ", "123456");
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getDataString().endsWith("uin=123456"));

        Commons.contactUs("email", "a@b.c");
        // Any other contact kind starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void exitFinishesTheGame() {
        Commons.exitDordevoSdk();
        // After the exit call, the activity is finishing.
        assertTrue(activity.isFinishing());
    }
}
