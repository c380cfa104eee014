/*
 * Shows the top image row of the zone list. The constructor binds the row view once. setData first
 * passes the item to the base class, then gives the item's image URL to the topImage view, which
 * loads it.
 */
package com.ll.llgame.module.inner_game_list.view.holder;

import android.view.View;

import com.chad.library.a.a.c.BaseData;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.databinding.HolderInnerGameListTopImageBinding;
import com.ll.llgame.module.inner_game_list.data.TopImageItem;

/**
 * Desc: 顶部图片
 */
public final class TopImageHolder extends BaseViewHolder<TopImageItem> {
    private final HolderInnerGameListTopImageBinding binding;

    public TopImageHolder(View itemView) {
        super(itemView);
        HolderInnerGameListTopImageBinding bind = HolderInnerGameListTopImageBinding.bind(itemView);
        this.binding = bind;
    }

    @Override
    public void setData(TopImageItem data) {
        super.setData((BaseData) data);
        binding.topImage.setImage(data.getImageUrl());
    }
}
