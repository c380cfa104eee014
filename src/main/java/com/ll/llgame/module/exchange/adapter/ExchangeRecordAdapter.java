/*
 * Creates the record holders: rows of ExchangeRecordData.TYPE get a SaleRecordHolder, and every
 * other type a RecycleRecordHolder.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.ViewGroup;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.model.ExchangeRecordData;
import com.ll.llgame.module.exchange.view.widget.holder.RecycleRecordHolder;
import com.ll.llgame.module.exchange.view.widget.holder.SaleRecordHolder;

/**
 * The recycle and sale record rows.
 */
public class ExchangeRecordAdapter extends BaseQuickAdapter<com.chad.library.a.a.c.BaseData, BaseViewHolder<?>> {
    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ExchangeRecordData.TYPE) {
            return new SaleRecordHolder(getItemView(R.layout.holder_sale_record_item, parent));
        }
        // Both holders inflate the same item layout; only the holder's binding differs.
        return new RecycleRecordHolder(getItemView(R.layout.holder_sale_record_item, parent));
    }
}
