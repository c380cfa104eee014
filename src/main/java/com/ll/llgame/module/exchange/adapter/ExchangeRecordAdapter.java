package com.ll.llgame.module.exchange.adapter;

import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.model.ExchangeRecordData;
import com.ll.llgame.module.exchange.view.widget.holder.RecycleRecordHolder;
import com.ll.llgame.module.exchange.view.widget.holder.SaleRecordHolder;

/**
 * The recycle and sale record rows.
 */
public class ExchangeRecordAdapter extends c_2<com.chad.library.a.a.c.c_2, d_2<?>> {
    @Override
    protected d_2<?> d(ViewGroup parent, int viewType) {
        if (viewType == ExchangeRecordData.TYPE) {
            return new SaleRecordHolder(a(R.layout.holder_sale_record_item, parent));
        }
        return new RecycleRecordHolder(a(R.layout.holder_sale_record_item, parent));
    }
}
