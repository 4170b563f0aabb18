// Stand-in for the platform's AresInitListener: the platform's answers to the game.
package com.zeus.sdk.base;

import com.zeus.sdk.param.AresToken;

public interface AresInitListener {
    void onInitResult(int code, String msg);

    void onLogout();

    void onSwitchAccount(AresToken token);

    void onPayResult(int code, String msg);

    void onLoginResult(int code, AresToken data);
}
