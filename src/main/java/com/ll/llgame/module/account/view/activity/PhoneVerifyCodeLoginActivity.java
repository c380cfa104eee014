package com.ll.llgame.module.account.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

public class PhoneVerifyCodeLoginActivity extends BaseActivity {
}
