package com.ll.llgame.module.game_recycle.adapter;

import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.model.RecycleAccountGroup;
import com.ll.llgame.module.exchange.model.RecycleAccountItem;
import com.ll.llgame.module.exchange.view.widget.holder.ChildRecycleHolder;
import com.ll.llgame.module.exchange.view.widget.holder.RecycleAccountHolder;

/**
 * The recycle list: a game row that expands into its sub-accounts, or the recycle explanation.
 */
public class GameRecycleAdapter extends c_2<com.chad.library.a.a.c.c_2, d_2<?>> {
    @Override
    protected d_2<?> d(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecycleAccountGroup.TYPE:
                return new RecycleAccountHolder(a(R.layout.holder_account_for_recycle, parent));
            case RecycleAccountItem.TYPE:
                return new ChildRecycleHolder(a(R.layout.holder_child_recycle, parent));
            default:
                return new d_2<Object>(a(R.layout.holder_recycle_explain, parent));
        }
    }
}
