package com.ll.llgame.core.account;

/**
 * Hears how one login ended: 0 on success, any other code on failure.
 */
public interface LoginCallback {
    void onLoginResult(int errCode);
}
