/*
 * Maps each list item's view type to a holder for the category screen: 30001 inflates the
 * quick-entrance layout into a QuickEntranceHolder, and 30002 inflates the category layout into a
 * CategoryHolder. The holder then receives its bean through setData.
 */
package com.ll.llgame.module.category.adapter;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;

/**
 * Builds holders for the category screen. The view types 30001 and 30002 are the values returned
 * by getItemType() in QuickEntranceBean and CategoryListBean.
 */
public final class CategoryAdapter extends BaseQuickAdapter<com.chad.library.a.a.c.BaseData, BaseViewHolder<?>> {

    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<?> holder;
        switch (viewType) {
            case 30001: {
                View itemView = getItemView(R.layout.holder_category_quick_entrance, parent);
                // Throws if getItemView returned null; the string is only the message text used in
                // that error.
                Intrinsics.checkExpressionValueIsNotNull((Object) itemView, "getItemView(R.layout.hol…y_quick_entrance, parent)");
                holder = new com.ll.llgame.module.category.view.holder.QuickEntranceHolder(itemView);
                break;
            }
            case 30002: {
                View itemView = getItemView(R.layout.holder_category_item, parent);
                Intrinsics.checkExpressionValueIsNotNull((Object) itemView, "getItemView(R.layout.holder_category_item, parent)");
                holder = new com.ll.llgame.module.category.view.holder.CategoryHolder(itemView);
                break;
            }
            // Any other view type fails at once, so a new BaseData subclass needs its own case
            // here.
            default:
                throw new IllegalArgumentException("wrong viewType!");
        }

        return holder;
    }

}
