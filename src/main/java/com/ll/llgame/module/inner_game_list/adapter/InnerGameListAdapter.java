/*
 * Creates the view holder for each view type in the zone game list: 20002 gives a common game row,
 * 40001 the top image and 40002 the top description text. Each case inflates its own layout before
 * building the holder. Any other type throws, so every item in this adapter's data must report one
 * of these three types.
 */
package com.ll.llgame.module.inner_game_list.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.GameListItemHolder;
import com.ll.llgame.module.inner_game_list.view.holder.TopDescHolder;
import com.ll.llgame.module.inner_game_list.view.holder.TopImageHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Desc: 专区游戏列表
 */
public final class InnerGameListAdapter extends BaseQuickAdapter<com.chad.library.a.a.c.BaseData, BaseViewHolder<?>> {
    public static final Companion Companion = new Companion(null);

    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The holder must match the item class it later binds; for example, TopImageHolder.setData
        // takes a TopImageItem, so an item of type 40001 must be that class.
        switch (viewType) {
            case 20002: {
                View itemView = getItemView(R.layout.holder_common_game_list_item, parent);
                return new GameListItemHolder(itemView);
            }
            case 40001: {
                View itemView = getItemView(R.layout.holder_inner_game_list_top_image, parent);
                return new TopImageHolder(itemView);
            }
            case 40002: {
                View itemView = getItemView(R.layout.holder_inner_game_list_top_desc, parent);
                return new TopDescHolder(itemView);
            }
            default: {
                throw new IllegalArgumentException("wrong viewType");
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; the static field passes null and this simply runs the
         * private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
