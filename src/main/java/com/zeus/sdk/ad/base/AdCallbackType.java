/*
 * getValue is the ordinal, so ON_REWARD is 7; reordering the constants changes the numbers scripts
 * get.
 */
package com.zeus.sdk.ad.base;

/**
 * The events of an ad's life. getValue() is what the scripts receive.
 */
public enum AdCallbackType {
    REQUEST_AD, READY_AD, ERROR_AD, SHOW_AD, CLICK_AD, CLOSE_AD, PLAY_FINISH, ON_REWARD;

    public int getValue() {
        return ordinal();
    }
}
