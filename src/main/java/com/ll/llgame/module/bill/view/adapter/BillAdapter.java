/*
 * Creates the bill list's view holders, choosing the layout and the holder class from each item's
 * view type.
 */
package com.ll.llgame.module.bill.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.bill.view.holder.BillConsumeHolder;
import com.ll.llgame.module.bill.view.holder.BillRechargeHolder;

public final class BillAdapter extends BaseQuickAdapter<com.chad.library.a.a.c.BaseData, BaseViewHolder<?>> {

    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2: {
                View view = getItemView(R.layout.holder_bill_recharge, parent);
                return new BillRechargeHolder(view);
            }
            case 1: {
                View view = getItemView(R.layout.holder_bill_consume, parent);
                return new BillConsumeHolder(view);
            }
            default:
                throw new IllegalArgumentException("viewType is not defined");
        }
    }
}
