/*
 * Maps each view type of the voucher list to a holder: onCreateDefViewHolder inflates the layout
 * tied to that type and wraps it in the matching holder class, which then binds the item's data.
 */
package com.ll.llgame.module.voucher.view.adapter;

import android.view.ViewGroup;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.voucher.view.adapter.holder.GuobiCardHolder;
import com.ll.llgame.module.voucher.view.adapter.holder.ConsumerRecordHolder;
import com.ll.llgame.module.voucher.view.adapter.holder.RemainMoneyHolder;
import com.ll.llgame.module.voucher.view.adapter.holder.VoucherFundHolder;
import com.ll.llgame.module.voucher.view.adapter.holder.VoucherHolder;
import com.ll.llgame.view.widget.status.holder.EmptyStatusHolder;

public class VoucherAdapter extends BaseQuickAdapter<com.chad.library.a.a.c.BaseData, BaseViewHolder> {
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // holder starts as null but is never returned that way, because every case assigns it and
        // the default case throws.
        BaseViewHolder holder = null;
        switch (viewType) {
            case 2:
                holder = new RemainMoneyHolder(getItemView(R.layout.holder_voucher_remain_money, parent));
                break;
            case 1:
                holder = new VoucherHolder(getItemView(R.layout.voucher_holder, parent));
                break;
            case 3:
                holder = new ConsumerRecordHolder(getItemView(R.layout.holder_voucher_consumer_record, parent));
                break;
            case 4:
                holder = new GuobiCardHolder(getItemView(R.layout.holder_guobi_card, parent));
                break;
            case 5:
                holder = new VoucherFundHolder(getItemView(R.layout.holder_voucher_fund, parent));
            break;
            // Type 9999 inflates the no-data status layout into an EmptyStatusHolder instead of a
            // voucher row.
            case 9999:
                holder = new EmptyStatusHolder(getItemView(R.layout.view_status_no_data, parent));
                break;
            // Types other than 1 to 5 and 9999 throw, so a new item type needs its own case here.
            default:
                throw new IllegalArgumentException("viewType is not defined");
        }

        return holder;
    }
}
