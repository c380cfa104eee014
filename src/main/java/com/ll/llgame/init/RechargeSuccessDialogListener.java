/*
 * Handles the two buttons of the recharge success dialog. Each reports its own analytics event,
 * dismisses the dialog, finishes the host when it is a DialogActivity and reopens the main page.
 * Only confirm then goes on to the bill page, which still requires login.
 */
package com.ll.llgame.init;

import android.app.Dialog;
import android.content.Context;

import com.veltevio.analytics.core.Analytics;
import com.ll.llgame.view.activity.DialogActivity;
import com.ll.llgame.view.dialog.CommonDialogConfig;

public final class RechargeSuccessDialogListener implements CommonDialogConfig.CommonDialogListener {
    RechargeSuccessDialogListener() {
    }

    @Override
    public void onConfirm(Dialog dialog, Context context) {
        Analytics.getInstance().newEvent().report(202306);
        dialog.dismiss();
        if (context instanceof DialogActivity) {
            ((DialogActivity) context).finish();
        }
        PageJumper.openMainActivity(context);
        PageJumper.openBill(context);
    }

    @Override
    public void onCancel(Dialog dialog, Context context) {
        Analytics.getInstance().newEvent().report(202305);
        dialog.dismiss();
        if (context instanceof DialogActivity) {
            ((DialogActivity) context).finish();
        }
        PageJumper.openMainActivity(context);
    }
}
