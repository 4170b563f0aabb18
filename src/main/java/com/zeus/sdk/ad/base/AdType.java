/*
 * getValue is the ordinal: NONE 0, VIDEO 1, INTERSTITIAL 2, BANNER 3.
 */
package com.zeus.sdk.ad.base;

/**
 * The kind of ad an event is about. getValue() is what the scripts receive.
 */
public enum AdType {
    NONE, VIDEO, INTERSTITIAL, BANNER;

    public int getValue() {
        return ordinal();
    }
}
