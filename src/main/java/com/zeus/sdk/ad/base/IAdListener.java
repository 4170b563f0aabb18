/*
 * Told init's result (0 with a video id, else 1) and each reward's event name.
 */
package com.zeus.sdk.ad.base;

public interface IAdListener {
    void onInitResult(int state, String message);

    void onAward(String eventType);
}
