package com.ll.llgame.module.account.view.activity;

import android.os.Bundle;
import android.view.View;

import com.ll.llgame.R;
import com.ll.llgame.core.account.LoginManager;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.account.view.widget.LoginBottomLayout;
import com.ll.llgame.view.activity.BaseActivity;

/**
 * The account-and-password login page. Its bottom bar offers the other ways to log in: the phone
 * page, and one-pass login where the model allows it.
 */
public class AccountLoginActivity extends BaseActivity {
    /** The bottom bar's login type: 100002 shows the phone button. */
    protected int loginType() {
        return 100002;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        LoginBottomLayout.LoginButtonConfig config = new LoginBottomLayout.LoginButtonConfig();
        config.setLoginType(loginType());
        config.setClickListener(this::onLoginButtonClick);
        ((LoginBottomLayout) findViewById(R.id.login_bottom_layout)).setData(config);
    }

    private void onLoginButtonClick(View view) {
        boolean isFromAuth = getIntent().getBooleanExtra("IS_FROM_AUTH", false);
        if (view.getId() == R.id.login_bottom_layout_login_with_phone_and_verify_code) {
            PageJumper.openPhoneVerifyLogin(isFromAuth);
            finish();
        } else if (view.getId() == R.id.login_bottom_layout_login_with_account_and_psw) {
            PageJumper.INSTANCE.openAccountLogin(isFromAuth);
            finish();
        } else if (view.getId() == R.id.login_bottom_layout_one_pass) {
            LoginManager.getInstance().login(this, code -> {
                if (code == 0) {
                    finish();
                }
            });
        }
    }
}
