/*
 * Creates holders for a list that holds only title rows (type 6) and account goods rows (type
 * 4001). Any other type throws IllegalArgumentException.
 */
package com.ll.llgame.module.game_detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailTitleHolder;
import com.ll.llgame.module.main.view.widget.AccountGoodsHolder;

public final class GameDetailGoodsAdapter extends BaseQuickAdapter<com.chad.library.a.a.c.BaseData, BaseViewHolder<?>> {
    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        if (viewType == 6) {
            View titleView = getItemView((int) R.layout.holder_game_detail_title, viewGroup);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "getItemView(R.layout.hol…ame_detail_title, parent)");
            return new GameDetailTitleHolder(titleView);
        } else if (viewType != 4001) {
            throw new IllegalArgumentException("viewType is not defined");
        } else {
            // The goods holder comes from the main module's widget package and is built on
            // holder_account_goods.
            return new AccountGoodsHolder(getItemView((int) R.layout.holder_account_goods, viewGroup));
        }
    }
}
