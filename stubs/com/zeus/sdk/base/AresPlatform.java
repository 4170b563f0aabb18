// Stand-in for the platform's AresPlatform (billing, sign-in and exit). It has no billing
// service: a purchase answers unpaid unless a test's own call lets the next one pay.
package com.zeus.sdk.base;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.param.PayParams;

import java.util.UUID;

public class AresPlatform {
    public static final int CODE_INIT_SUCCESS = 1;
    public static final int CODE_PAY_SUCCESS = 10;
    public static final int CODE_PAY_FAILED = 11;
    private static final AresPlatform sInstance = new AresPlatform();
    private Activity mActivity;
    private AresInitListener mListener;
    private boolean mPaymentAllowed;

    public static AresPlatform getInstance() {
        return sInstance;
    }

    public void init(Activity activity, AresInitListener listener) {
        mActivity = activity;
        mListener = listener;
        listener.onInitResult(CODE_INIT_SUCCESS, "init success");
    }

    public Activity getActivity() {
        return mActivity;
    }

    /** For tests only: the next purchase pays. */
    public void allowNextPaymentForTest() {
        mPaymentAllowed = true;
    }

    public void pay(Activity activity, PayParams params) {
        if (!mPaymentAllowed) {
            mListener.onPayResult(CODE_PAY_FAILED, "pay failed: no billing service");
            return;
        }
        mPaymentAllowed = false;
        JSONObject order = new JSONObject();
        order.put("orderID", UUID.randomUUID().toString());
        order.put("productId", params.getProductId());
        mListener.onPayResult(CODE_PAY_SUCCESS, order.toJSONString());
    }

    public void exitSDK() {
        mActivity.finish();
    }
}
