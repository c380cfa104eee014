/*
 * Wraps one RechargeLog as a bill row; its item type 2 is what sets it apart from
 * BillConsumeItem's 1 in the list.
 */
package com.ll.llgame.module.bill.view.adapter.data;

import com.app.proto.TradeInfo;
import com.chad.library.a.a.c.BaseData;

/** One recharge in the bill (view type 2). */
public class BillRechargeItem extends BaseData {
    private final TradeInfo.RechargeLog rechargeLog;

    public BillRechargeItem(TradeInfo.RechargeLog rechargeLog) {
        this.rechargeLog = rechargeLog;
    }

    public TradeInfo.RechargeLog getRechargeLog() {
        return rechargeLog;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
