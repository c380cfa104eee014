/*
 * Gives each page isAlive, which is false once the page is finishing or destroyed, and keeps at
 * most one loading dialog at a time. It also forwards permission results to PermissionHelper after
 * the platform has handled them.
 */
package com.ll.llgame.view.activity;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.common.proto.core.MvpView;
import com.ll.llgame.view.dialog.CommonDialog;
import com.xxlib.utils.permission.PermissionHelper;

/**
 * Base of the app's pages: the host of their requests, a loading dialog, and the answers to
 * permission requests.
 */
public class BaseActivity extends AppCompatActivity implements MvpView {
    private Dialog loadingDialog;

    @Override
    public boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    public void showLoading() {
        // A new dialog is made only when none is showing, so repeated calls do not stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = CommonDialog.showLoadingDialog(this);
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so that a second hideLoading does nothing.
            loadingDialog = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestResult(requestCode, permissions, grantResults);
    }
}
