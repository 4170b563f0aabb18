/*
 * On creation, the activity records itself, then starts the ad bridge and the pay SDK in that
 * order.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.dordevo.sdk.AdSdk;
import com.dordevo.sdk.PaySdk;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: the engine runs in it, and the SDK bridge reaches it through getApp().
 */
public class AppActivity extends Cocos2dxActivity {
    private static AppActivity sApp;

    public static AppActivity getApp() {
        return sApp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the SDKs start, so getApp already answers while they initialise. A later
        // activity replaces it.
        sApp = this;
        AdSdk.initAdSDK(this);
        new PaySdk().initSDK(this);
    }
}
