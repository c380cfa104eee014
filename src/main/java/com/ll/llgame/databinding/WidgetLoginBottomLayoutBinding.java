/*
 * Binds the bottom area of a login screen: two text entries for different login ways, a line view
 * and one more text entry. The root is kept as a plain View, and the constructor does the lookups.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ll.llgame.R;

/**
 * View binding of layout widget_login_bottom_layout.
 */
public final class WidgetLoginBottomLayoutBinding {
    /**
     * The root is typed as View, so bind accepts any view without a cast and cannot fail on the
     * root type.
     */
    private final View rootView;
    public final TextView loginBottomLayoutLoginWithPhoneAndVerifyCode;
    public final TextView loginBottomLayoutLoginWithAccountAndPsw;
    public final View loginBottomLayoutOnePassLine;
    public final TextView loginBottomLayoutOnePass;

    private WidgetLoginBottomLayoutBinding(View rootView) {
        this.rootView = rootView;
        loginBottomLayoutLoginWithPhoneAndVerifyCode = rootView.findViewById(R.id.login_bottom_layout_login_with_phone_and_verify_code);
        loginBottomLayoutLoginWithAccountAndPsw = rootView.findViewById(R.id.login_bottom_layout_login_with_account_and_psw);
        loginBottomLayoutOnePassLine = rootView.findViewById(R.id.login_bottom_layout_one_pass_line);
        loginBottomLayoutOnePass = rootView.findViewById(R.id.login_bottom_layout_one_pass);
    }

    public View getRoot() {
        return rootView;
    }

    public static WidgetLoginBottomLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns parent, which is why the next line picks the
        // root out of it.
        View root = inflater.inflate(R.layout.widget_login_bottom_layout, parent, attachToParent);
        // The new root is the parent's last child once attached. For example, a parent with 2
        // children gives index 2, the inflated view.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    public static WidgetLoginBottomLayoutBinding bind(View rootView) {
        return new WidgetLoginBottomLayoutBinding(rootView);
    }
}
