/*
 * Shows the top description row of the zone list. The constructor binds the row view once, and the
 * binding is reused each time the holder is rebound. setData first passes the item to the base
 * class, then puts the item's text into the topDesc view.
 */
package com.ll.llgame.module.inner_game_list.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.c.BaseData;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.databinding.HolderInnerGameListTopDescBinding;
import com.ll.llgame.module.inner_game_list.data.TopDescItem;

/**
 * Desc: 顶部描述文案
 */
public final class TopDescHolder extends BaseViewHolder<TopDescItem> {
    private final HolderInnerGameListTopDescBinding binding;

    public TopDescHolder(View itemView) {
        super(itemView);
        HolderInnerGameListTopDescBinding bind = HolderInnerGameListTopDescBinding.bind(itemView);
        this.binding = bind;
    }

    @Override
    public void setData(TopDescItem data) {
        super.setData((BaseData) data);
        TextView topDesc = binding.topDesc;
        topDesc.setText((CharSequence) data.getText());
    }
}
