/*
 * Connects the platform's payment and redemption-code services to the script layer. initSDK
 * registers the platform listener whose onPayResult receives the outcome of each pay call, and
 * forwards it as paymentCallBack. cdkExChange sends redemption results as cdkExchangeCallBack.
 * Both build a script call string, using toJsValue to turn the message text into a script literal,
 * and run it on the GL thread. A success code of 10 is also reported back to the platform with the
 * order and product ids taken from the message.
 */
package com.dordevo.sdk;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.base.AresInitListener;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.tools.SdkTools;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class PaySdk {
    private static final String TAG = PaySdk.class.getName();
    public void initSDK(Activity activity) {
        // sdk初始化
        AresPlatform.getInstance().init(activity, new AresInitListener() {
            // 初始化回调
            @Override
            public void onInitResult(int code, String msg) {
                Log.d(TAG, "init result.code:" + code + ";msg:" + msg);
            }
            // 注销回调
            @Override
            public void onLogout() {
            }
            // 切换账号回调
            @Override
            public void onSwitchAccount(AresToken token) {
            }
            // 支付回调
            @Override
            public void onPayResult(int code, String msg) {
                Log.d(TAG, "pay result. code:" + code + ";msg:" + msg);
                // Code 10 is the success case. Its msg must be a JSON object with orderID and
                // productId fields, because parseObject reads it before the ids are reported.
                switch (code) {
                    case 10:
                        JSONObject jsonObject = JSON.parseObject(msg);
                        // 支付成功，上报订单号与商品id
                        SdkTools.gameReceivePayResultEvent(jsonObject.getString("orderID"), jsonObject.getString("productId"));
                        break;
                }

                // Every result code, 10 included, is forwarded to the script layer after the
                // success report.
                final String str = "dordevo_callBack.paymentCallBack("+code+","+toJsValue(msg)+");";
                AppActivity.getApp().runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(str);
                    }
                });

            }
            // 登录回调
            @Override
            public void onLoginResult(int code, AresToken data) {
            }
        });
    }
    private TextView mResultView;
    public PaySdk() {
    }
    public static void cdkExChange(String cdkStr){

        SdkTools.useRedemptionCode(cdkStr, new DataCallback<String>() {
            @Override
            public void onFailed(int errorCode, String msg) {
                // Failure sends the error code and a literal null. String concatenation of null
                // yields "null", so code 3 produces cdkExchangeCallBack(3,null);
                final String str = "dordevo_callBack.cdkExchangeCallBack("+errorCode+","+null+");";
                AppActivity.getApp().runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(str);
                    }
                });
            }

            @Override
            public void onSuccess(String message) {
                // Success always sends the fixed code 10000, with the platform's message as the
                // second argument.
                final String str = "dordevo_callBack.cdkExchangeCallBack("+ 10000+","+toJsValue(message)+");";
                AppActivity.getApp().runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(str);
                    }
                });
            }
        });
    }
    /**
     * Text that parses as JSON is re-serialized and embedded as a JSON value, so '{"a":1}' becomes
     * {"a":1}. If parsing throws, the raw text is embedded as a quoted, escaped JSON string. Null
     * becomes the bare literal null.
     */
    private static String toJsValue(String text) {
        if (text == null) {
            return "null";
        }
        try {
            return JSON.toJSONString(JSON.parse(text));
        } catch (Exception e) {
            return JSON.toJSONString(text);
        }
    }
    /**
     * Builds the PayParams from the arguments and starts payment against the app activity. The
     * outcome arrives later through the onPayResult handler that initSDK registered.
     */
    public static void pay(int buyNum,int price,String productId,String productName,String productDesc){
        PayParams params = new PayParams();
        params.setBuyNum(buyNum);
        params.setPrice(price);
        params.setProductId(productId);
        params.setProductName(productName);
        params.setProductDesc(productDesc);

        AresPlatform.getInstance().pay(AppActivity.getApp(), params);
    }
}
