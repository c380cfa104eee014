/*
 * Chooses a holder and layout for each row type. Group rows and their child rows get their own
 * holders and layouts. Every other type falls through to the explanation layout with a plain
 * holder.
 */
package com.ll.llgame.module.game_recycle.adapter;

import android.view.ViewGroup;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.model.RecycleAccountGroup;
import com.ll.llgame.module.exchange.model.RecycleAccountItem;
import com.ll.llgame.module.exchange.view.widget.holder.ChildRecycleHolder;
import com.ll.llgame.module.exchange.view.widget.holder.RecycleAccountHolder;

/**
 * The recycle list: a game row that expands into its sub-accounts, or the recycle explanation.
 */
public class GameRecycleAdapter extends BaseQuickAdapter<com.chad.library.a.a.c.BaseData, BaseViewHolder<?>> {
    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // viewType is compared with the models' TYPE constants, so each model must report its
        // matching constant.
        switch (viewType) {
            case RecycleAccountGroup.TYPE:
                return new RecycleAccountHolder(getItemView(R.layout.holder_account_for_recycle, parent));
            case RecycleAccountItem.TYPE:
                return new ChildRecycleHolder(getItemView(R.layout.holder_child_recycle, parent));
            // Any type not matched above uses this layout, so a new row type needs its own case or
            // it is drawn as the explanation.
            default:
                return new BaseViewHolder<Object>(getItemView(R.layout.holder_recycle_explain, parent));
        }
    }
}
