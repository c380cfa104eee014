package com.ll.llgame.core.account;

/**
 * Hears login state changes: onRefresh(LoginManager.STATE_LOGIN) or onRefresh(STATE_LOGOUT).
 */
public interface OnLoginStateListener {
    void onRefresh(int type);
}
