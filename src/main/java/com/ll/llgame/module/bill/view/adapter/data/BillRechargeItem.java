package com.ll.llgame.module.bill.view.adapter.data;

import com.app.proto.TradeInfo;
import com.chad.library.a.a.c.c_2;

/** One recharge in the bill (view type 2). */
public class BillRechargeItem extends c_2 {
    private final TradeInfo.RechargeLog rechargeLog;

    public BillRechargeItem(TradeInfo.RechargeLog rechargeLog) {
        this.rechargeLog = rechargeLog;
    }

    public TradeInfo.RechargeLog getRechargeLog() {
        return rechargeLog;
    }

    @Override
    public int g() {
        return 2;
    }
}
