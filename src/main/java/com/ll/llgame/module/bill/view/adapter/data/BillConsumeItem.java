/*
 * Wraps one TradeLog as a bill row; its item type 1 is what sets it apart from BillRechargeItem's
 * 2.
 */
package com.ll.llgame.module.bill.view.adapter.data;

import com.app.proto.TradeInfo;
import com.chad.library.a.a.c.BaseData;

/** One spending in the bill (view type 1). */
public class BillConsumeItem extends BaseData {
    private final TradeInfo.TradeLog tradeLog;

    public BillConsumeItem(TradeInfo.TradeLog tradeLog) {
        this.tradeLog = tradeLog;
    }

    public TradeInfo.TradeLog getTradeLog() {
        return tradeLog;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
