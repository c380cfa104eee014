package com.ll.llgame.module.exchange.adapter;

import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.model.SaleAccountItem;
import com.ll.llgame.module.exchange.view.widget.holder.SaleAccountChildHolder;
import com.ll.llgame.module.exchange.view.widget.holder.SaleAccountHolder;

/** The for-sale games, each expanding into its sub-accounts. */
public class AccountForSaleAdapter extends c_2<com.chad.library.a.a.c.c_2, d_2<?>> {
    @Override
    protected d_2<?> d(ViewGroup parent, int viewType) {
        if (viewType == SaleAccountItem.TYPE) {
            return new SaleAccountHolder(a(R.layout.holder_account_for_sale_group, parent));
        }
        return new SaleAccountChildHolder(a(R.layout.holder_account_for_sale_child, parent));
    }
}
