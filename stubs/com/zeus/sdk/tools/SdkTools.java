// Stand-in for the platform's SdkTools and its server: the online switches and the gift codes
// below are the stand-in server's data; reported orders are only logged.
package com.zeus.sdk.tools;

import android.content.Intent;
import android.net.Uri;

import com.zeus.sdk.DataCallback;
import com.zeus.sdk.base.AresPlatform;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SdkTools {
    public static final int CODE_REDEMPTION_EMPTY = 1001;
    public static final int CODE_REDEMPTION_UNKNOWN = 1002;
    public static final int CODE_REDEMPTION_USED = 1003;
    private static final String TAG = SdkTools.class.getName();

    // The stand-in server's data: its online switches, and its gift codes with their rewards.
    private static final Map<String, Boolean> SWITCHES = Map.of("ad_guide", true, "more_game", false);
    private static final Map<String, String> REDEMPTION_CODES = Map.of(
            "FRUIT2026", "{\"gold\":500}",
            "PARTY888", "{\"diamond\":20}");
    private static final Set<String> sUsedCodes = new HashSet<>();

    public static boolean swichState(String key) {
        return SWITCHES.getOrDefault(key, false);
    }

    public static void useRedemptionCode(String code, DataCallback<String> callback) {
        if (code == null || code.isEmpty()) {
            callback.onFailed(CODE_REDEMPTION_EMPTY, "empty code");
        } else if (!REDEMPTION_CODES.containsKey(code)) {
            callback.onFailed(CODE_REDEMPTION_UNKNOWN, "unknown code");
        } else if (!sUsedCodes.add(code)) {
            callback.onFailed(CODE_REDEMPTION_USED, "code already used");
        } else {
            callback.onSuccess(REDEMPTION_CODES.get(code));
        }
    }

    public static void gameReceivePayResultEvent(String orderId, String productId) {
        LogUtils.d(TAG, "order reported: orderID=" + orderId + ",productId=" + productId);
    }

    public static void callPhone(String phone) {
        AresPlatform.getInstance().getActivity().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void skipQQChat(String qq) {
        AresPlatform.getInstance().getActivity().startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
    }
}
