/*
 * Stand-in for the maker's widget library (com.veltevio.basic_lib): one loading dialog with a
 * message, shown over the current activity.
 */
package com.veltevio.basic_lib.widget.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

import com.ll.llgame.init.AppContextHolder;

public final class LoadingDialog {
    private static final LoadingDialog INSTANCE = new LoadingDialog();
    private ProgressDialog dialog;

    public static LoadingDialog getInstance() {
        return INSTANCE;
    }

    public void show(String message) {
        dismiss();
        Activity activity = AppContextHolder.Companion.getInstance().getCurrentActivity();
        if (activity != null) {
            dialog = ProgressDialog.show(activity, null, message);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
