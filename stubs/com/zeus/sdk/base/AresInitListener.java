// Stand-in for the SDK's platform listener type: init, login, logout, pay and account switch results.
package com.zeus.sdk.base;

import com.zeus.sdk.param.AresToken;

public interface AresInitListener {
    void onInitResult(int code, String message);

    void onLoginResult(int code, AresToken token);

    void onLogout();

    void onPayResult(int code, String message);

    void onSwitchAccount(AresToken token);
}
