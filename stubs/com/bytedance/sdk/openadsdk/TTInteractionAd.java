// Stand-in for the ad network's interstitial: shows as a Dialog with a placeholder; showing it
// gives onAdShow, a click on it onAdClicked, dismissing it onAdDismiss.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

public class TTInteractionAd {
    // the kind of ad: this one opens a page, it is no download (4)
    private static final int INTERACTION_TYPE_BROWSER = 2;
    private AdInteractionListener mListener;

    TTInteractionAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * Fixed here; the network's SDK reports each served ad's own type.
     */
    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showInteractionAd(Activity activity) {
        final AdInteractionListener listener = mListener;
        TextView view = TTAdNative.placeholder(activity, Color.rgb(33, 150, 243), Color.WHITE);
        view.setOnClickListener(v -> listener.onAdClicked());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnShowListener(d -> listener.onAdShow());
        dialog.setOnDismissListener(d -> listener.onAdDismiss());
        dialog.show();
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }
}
