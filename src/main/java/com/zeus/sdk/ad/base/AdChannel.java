/*
 * Tags each event with its ad network; TT_AD is the only one.
 */
package com.zeus.sdk.ad.base;

/**
 * The ad network an event comes from.
 */
public enum AdChannel {
    TT_AD
}
