/*
 * Wraps a recharge caller's pay observer. For result codes 0 or 7 it first shows the recharge
 * success dialog through PageJumper, then passes every result, success or not, to the wrapped
 * observer when there is one.
 */
package com.ll.llgame.init;

import android.content.Context;

import com.ll.llgame.module.pay.api.GPPayResult;
import com.ll.llgame.module.pay.api.IGPPayObsv;

final class PayFinishListener implements IGPPayObsv {

    final Context context;

    final IGPPayObsv obsv;

    PayFinishListener(Context context, IGPPayObsv obsv) {
        this.context = context;
        this.obsv = obsv;
    }

    @Override
    public final void onPayFinish(GPPayResult result) {
        if (result.mErrCode == 7 || result.mErrCode == 0) {
            PageJumper.forwardShowRechargeSuccess(PageJumper.INSTANCE, this.context);
        }
        IGPPayObsv observer = this.obsv;
        if (observer != null) {
            observer.onPayFinish(result);
        }
    }
}
