// Stand-in for the ad network's TTAdNative: every request answers later on the main looper,
// never inside the call, with a placeholder ad, or through onError when the code id is empty.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTAdNative {
    static final int ERROR_NO_CODE_ID = 40001;
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        mContext = context;
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        answer(adSlot, listener, () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    public void loadInteractionAd(AdSlot adSlot, final InteractionAdListener listener) {
        answer(adSlot, listener, () -> listener.onInteractionAdLoad(new TTInteractionAd()));
    }

    public void loadBannerAd(AdSlot adSlot, final BannerAdListener listener) {
        answer(adSlot, listener, () -> listener.onBannerAdLoad(placeholder(mContext, Color.rgb(255, 193, 7), Color.BLACK)));
    }

    private void answer(final AdSlot adSlot, final ErrorListener listener, final Runnable load) {
        mHandler.post(() -> {
            // Here only an empty code id fails and every other request fills; the network's SDK
            // can also fail for no fill or network errors.
            if (adSlot.getCodeId().isEmpty()) {
                listener.onError(ERROR_NO_CODE_ID, "no code id");
            } else {
                load.run();
            }
        });
    }

    // The stand-in ads' art: one solid block with a word on it.
    static TextView placeholder(Context context, int background, int textColor) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(background);
        view.setTextColor(textColor);
        view.setMinHeight(120);
        return view;
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface InteractionAdListener extends ErrorListener {
        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface BannerAdListener extends ErrorListener {
        void onBannerAdLoad(View bannerView);
    }
}
