/*
 * Shows the row of other login options under a login form and wires them to one config supplied by
 * the caller. The layout is inflated into this FrameLayout when the view is built from XML.
 * setData then stores the config and uses its login type to choose which of the phone-code and
 * account-password buttons to show. It then attaches the config's single click listener to the
 * buttons, and shows or hides the one-pass entry by asking the AccountLoginModel singleton.
 * Nothing is wired until setData runs, and each later call repeats the whole pass.
 */
package com.ll.llgame.module.account.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.databinding.WidgetLoginBottomLayoutBinding;
import com.ll.llgame.module.account.model.AccountLoginModel;

public final class LoginBottomLayout extends FrameLayout {

    /**
     * Holds what the caller chooses: a login type, starting at 100001, and one click listener
     * shared by every button, so the listener must tell the buttons apart by the View it receives.
     */
    public static final class LoginButtonConfig {

        private int loginType = 100001;

        private View.OnClickListener clickListener;

        public final int getLoginType() {
            return loginType;
        }

        public final void setLoginType(int loginTypeValue) {
            loginType = loginTypeValue;
        }

        public final void setClickListener(View.OnClickListener listener) {
            clickListener = listener;
        }

        public final View.OnClickListener getClickListener() {
            return clickListener;
        }
    }

    public static final Companion Companion = new Companion();

    public LoginBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating here means the binding already exists before any setData call reads it.
        initBinding();
    }

    private WidgetLoginBottomLayoutBinding binding;

    private LoginButtonConfig loginConfig;

    private final void initBinding() {
        // Passing this as the parent with attach set to true adds the inflated views as children
        // of this FrameLayout.
        WidgetLoginBottomLayoutBinding bindingValue = WidgetLoginBottomLayoutBinding.inflate(LayoutInflater.from(getContext()),
                this, true);
        binding = bindingValue;
    }

    /**
     * Called only from updateLoginTypeViews, after setData has stored loginConfig.
     */
    private final void updateButtons() {
        WidgetLoginBottomLayoutBinding bindingValue = binding;
        TextView phoneLoginView = bindingValue.loginBottomLayoutLoginWithPhoneAndVerifyCode;
        LoginButtonConfig loginConfigValue = loginConfig;
        // Both buttons get the listener whether they are currently shown or hidden.
        phoneLoginView.setOnClickListener(loginConfigValue.getClickListener());
        WidgetLoginBottomLayoutBinding bindingValue2 = binding;
        TextView accountLoginView = bindingValue2.loginBottomLayoutLoginWithAccountAndPsw;
        LoginButtonConfig loginConfigValue2 = loginConfig;
        accountLoginView.setOnClickListener(loginConfigValue2.getClickListener());
        AccountLoginModel qlmValue = AccountLoginModel.getInstance();
        // Checked on every call, so the one-pass entry follows the model's current state; when it
        // is off, both the entry and its separator line are hidden.
        if(qlmValue.isOnePassEnabled()){
            WidgetLoginBottomLayoutBinding bindingValue3 = binding;
            TextView onePassView = bindingValue3.loginBottomLayoutOnePass;
            onePassView.setVisibility(VISIBLE);
            LoginButtonConfig loginConfigValue3 = loginConfig;
            onePassView.setOnClickListener(loginConfigValue3.getClickListener());
        }
        else{
            WidgetLoginBottomLayoutBinding bindingValue3 = binding;
            View onePassLineView = bindingValue3.loginBottomLayoutOnePassLine;
            onePassLineView.setVisibility(GONE);
            WidgetLoginBottomLayoutBinding bindingValue4 = binding;
            TextView onePassView = bindingValue4.loginBottomLayoutOnePass;
            onePassView.setVisibility(GONE);
        }
    }

    public final void setData(LoginButtonConfig loginButtonConfig) {
        loginConfig = loginButtonConfig;
        updateLoginTypeViews();
    }

    private final void updateLoginTypeViews() {
        LoginButtonConfig loginConfigValue = loginConfig;
        // Type 100001 hides the phone-code button and shows the account-password one, and 100002
        // does the reverse. Any other type leaves both visibilities as they were, though
        // updateButtons still runs.
        if (loginConfigValue.getLoginType() == 100001) {
            WidgetLoginBottomLayoutBinding bindingValue = binding;
            TextView phoneLoginView = bindingValue.loginBottomLayoutLoginWithPhoneAndVerifyCode;
            phoneLoginView.setVisibility(GONE);
            WidgetLoginBottomLayoutBinding bindingValue2 = binding;
            TextView accountLoginView = bindingValue2.loginBottomLayoutLoginWithAccountAndPsw;
            accountLoginView.setVisibility(VISIBLE);
        } else if (loginConfigValue.getLoginType() == 100002) {
            WidgetLoginBottomLayoutBinding bindingValue = binding;
            TextView phoneLoginView = bindingValue.loginBottomLayoutLoginWithPhoneAndVerifyCode;
            phoneLoginView.setVisibility(VISIBLE);
            WidgetLoginBottomLayoutBinding bindingValue2 = binding;
            TextView accountLoginView = bindingValue2.loginBottomLayoutLoginWithAccountAndPsw;
            accountLoginView.setVisibility(GONE);
        }
        updateButtons();
    }

    /**
     * Empty holder with a private constructor; its single instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }

}
