package com.ll.llgame.module.account.view.activity;

/**
 * The phone-and-verify-code login page: its bottom bar offers the account login instead.
 */
public class PhoneVerifyCodeLoginActivity extends AccountLoginActivity {
    /** 100001 shows the account button. */
    @Override
    protected int loginType() {
        return 100001;
    }
}
