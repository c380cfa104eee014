package com.ll.llgame.module.bill.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.bill.view.holder.BillConsumeHolder;
import com.ll.llgame.module.bill.view.holder.BillRechargeHolder;

/**
 * Creates holders for two view types: 2 gives a recharge row and 1 gives a consume row.
 */
public final class BillAdapter extends c_2<com.chad.library.a.a.c.c_2, d_2<?>> {

    @Override
    protected d_2<?> d(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2: {
                View view = a(R.layout.holder_bill_recharge, parent);
                return new BillRechargeHolder(view);
            }
            case 1: {
                View view = a(R.layout.holder_bill_consume, parent);
                return new BillConsumeHolder(view);
            }
            // Any other view type throws rather than returning no holder, so adding a row type
            // needs a case here.
            default:
                throw new IllegalArgumentException("viewType is not defined");
        }
    }
}
