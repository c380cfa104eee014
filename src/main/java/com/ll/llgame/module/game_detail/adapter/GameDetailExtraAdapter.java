/*
 * Creates view holders for the extra rows of a game detail list: titles, Q&A entries, Q&A tags,
 * strategy entries and a community banner. Each accepted type inflates one layout, checks that it
 * is non-null, and wraps it in its holder. Types 6, 23, 27, 28 and 29 are accepted, and any other
 * type throws IllegalArgumentException. Type 6 maps to the same title layout and holder as in the
 * goods, notice and section adapters.
 */
package com.ll.llgame.module.game_detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailQaHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailQaTagHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailStrategyHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailTitleHolder;
import com.ll.llgame.module.game_detail.adapter.holder.CommunityBannerHolder;

public final class GameDetailExtraAdapter extends BaseQuickAdapter<com.chad.library.a.a.c.BaseData, BaseViewHolder<?>> {
    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        switch (viewType) {
            case 6:
                View titleView = getItemView((int) R.layout.holder_game_detail_title, viewGroup);
                Intrinsics.checkExpressionValueIsNotNull(titleView, "getItemView(R.layout.hol…ame_detail_title, parent)");
                return new GameDetailTitleHolder(titleView);
            case 23:
                View qaView = getItemView((int) R.layout.holder_game_detail_qa, viewGroup);
                Intrinsics.checkExpressionValueIsNotNull(qaView, "getItemView(R.layout.hol…r_game_detail_qa, parent)");
                return new GameDetailQaHolder(qaView);
            case 27:
                // The strategy row uses holder_game_strategy, a layout whose name does not follow
                // the holder_game_detail_ pattern of its neighbours.
                View strategyView = getItemView((int) R.layout.holder_game_strategy, viewGroup);
                Intrinsics.checkExpressionValueIsNotNull(strategyView, "getItemView(R.layout.holder_game_strategy, parent)");
                return new GameDetailStrategyHolder(strategyView);
            case 28:
                View qaTagView = getItemView((int) R.layout.holder_game_detail_qa_tag, viewGroup);
                Intrinsics.checkExpressionValueIsNotNull(qaTagView, "getItemView(R.layout.hol…me_detail_qa_tag, parent)");
                return new GameDetailQaTagHolder(qaTagView);
            case 29:
                View bannerView = getItemView((int) R.layout.community_banner, viewGroup);
                Intrinsics.checkExpressionValueIsNotNull(bannerView, "getItemView(R.layout.community_banner, parent)");
                // The banner holder comes from a different holder group but still takes only the
                // inflated view.
                return new CommunityBannerHolder(bannerView);
            default:
                // A type accepted elsewhere but not here, such as 24 from GameDetailAdapter,
                // throws.
                throw new IllegalArgumentException("viewType is not defined");
        }
    }
}
