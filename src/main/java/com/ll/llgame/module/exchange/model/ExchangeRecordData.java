/*
 * Wraps one SaleLog as a list row of type 70005, the value ExchangeRecordAdapter checks to pick a
 * SaleRecordHolder.
 */
package com.ll.llgame.module.exchange.model;

import com.chad.library.a.a.c.BaseData;
import com.data.proto.ExchangeLogs;

/** A sale record row. */
public class ExchangeRecordData extends BaseData {
    public static final int TYPE = 70005;

    private final ExchangeLogs.SaleLog saleLog;

    public ExchangeRecordData(ExchangeLogs.SaleLog saleLog) {
        this.saleLog = saleLog;
    }

    public ExchangeLogs.SaleLog getSaleLog() {
        return saleLog;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
