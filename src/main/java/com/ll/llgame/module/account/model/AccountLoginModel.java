package com.ll.llgame.module.account.model;

import com.sdk.SignInService;

/**
 * What the login pages may offer.
 */
public final class AccountLoginModel {
    private static final AccountLoginModel INSTANCE = new AccountLoginModel();

    private AccountLoginModel() { }

    public static AccountLoginModel getInstance() {
        return INSTANCE;
    }

    /** Whether the carrier's one-pass login can be offered. */
    public boolean isOnePassEnabled() {
        return SignInService.getInstance().isOnePassAvailable();
    }
}
