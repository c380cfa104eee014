/*
 * Creates the holders of the for-sale list: game rows of SaleAccountItem.TYPE get a
 * SaleAccountHolder.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.ViewGroup;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.model.SaleAccountItem;
import com.ll.llgame.module.exchange.view.widget.holder.SaleAccountChildHolder;
import com.ll.llgame.module.exchange.view.widget.holder.SaleAccountHolder;

/** The for-sale games, each expanding into its sub-accounts. */
public class AccountForSaleAdapter extends BaseQuickAdapter<com.chad.library.a.a.c.BaseData, BaseViewHolder<?>> {
    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SaleAccountItem.TYPE) {
            return new SaleAccountHolder(getItemView(R.layout.holder_account_for_sale_group, parent));
        }
        // Every other view type is taken as a sub-account row.
        return new SaleAccountChildHolder(getItemView(R.layout.holder_account_for_sale_child, parent));
    }
}
