package com.ll.llgame.core.account;

/**
 * Hears login state changes: LoginManager.STATE_LOGIN or STATE_LOGOUT.
 */
public interface OnLoginStateListener {
    void onLoginStateChanged(int state);
}
