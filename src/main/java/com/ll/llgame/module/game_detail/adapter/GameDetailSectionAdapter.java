/*
 * Creates holders for the main sections of a game detail page: titles, introduction, comments, a
 * more-comments row, exclusive welfare, guess-you-like games and an empty state. Each accepted
 * type inflates one layout and wraps it in its holder, and any other type throws
 * IllegalArgumentException. Several types match the other adapters: 6 is the shared title row, 9
 * is the comment row of GameDetailAdapter, and 26 is the empty-state row of
 * GameDetailNoticeAdapter. Items that move between these lists can therefore keep their types.
 */
package com.ll.llgame.module.game_detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailTitleHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailWelfareHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailNoDataHolder;
import com.ll.llgame.module.game_detail.adapter.holder.IntroductionHolder;
import com.ll.llgame.module.game_detail.adapter.holder.MoreCommentHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailCommentHolder;
import com.ll.llgame.module.guess_you_like.view.holder.GuessYouLikeGameHolder;

public final class GameDetailSectionAdapter extends BaseQuickAdapter<com.chad.library.a.a.c.BaseData, BaseViewHolder<?>> {
    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        // The cases are listed out of numeric order (6, 32, 34, 33, 9, 30, 26). A switch matches
        // by value, so reordering them changes nothing.
        switch (viewType) {
            case 6:
                View titleView = getItemView((int) R.layout.holder_game_detail_title, viewGroup);
                Intrinsics.checkExpressionValueIsNotNull((Object) titleView, "getItemView(R.layout.hol…ame_detail_title, parent)");
                return new GameDetailTitleHolder(titleView);
            case 32:
                View introductionView = getItemView((int) R.layout.holder_game_detail_introduction, viewGroup);
                Intrinsics.checkExpressionValueIsNotNull((Object) introductionView, "getItemView(R.layout.hol…ail_introduction, parent)");
                return new IntroductionHolder(introductionView);
            case 34:
                View moreCommentView = getItemView((int) R.layout.holder_game_detail_more_comment, viewGroup);
                Intrinsics.checkExpressionValueIsNotNull((Object) moreCommentView, "getItemView(R.layout.hol…ail_more_comment, parent)");
                return new MoreCommentHolder(moreCommentView);
            case 33:
                // Type 33 reuses the guess-you-like module's holder and layout rather than a game
                // detail one.
                View guessView = getItemView((int) R.layout.holder_guess_you_like_game, viewGroup);
                Intrinsics.checkExpressionValueIsNotNull((Object) guessView, "getItemView(R.layout.hol…ss_you_like_game, parent)");
                return new GuessYouLikeGameHolder(guessView);
            case 9:
                View commentView = getItemView((int) R.layout.holder_game_detail_comment, viewGroup);
                Intrinsics.checkExpressionValueIsNotNull((Object) commentView, "getItemView(R.layout.hol…e_detail_comment, parent)");
                return new GameDetailCommentHolder(commentView);
            case 30:
                // Type 30 inflates a view_ layout rather than a holder_ one, but it is wrapped the
                // same way.
                View welfareView = getItemView((int) R.layout.view_game_detail_exclusive_welfare, viewGroup);
                Intrinsics.checkExpressionValueIsNotNull((Object) welfareView, "getItemView(R.layout.vie…xclusive_welfare, parent)");
                return new GameDetailWelfareHolder(welfareView);
            case 26:
                // The empty-state view is handed to the holder directly, with no separate null
                // check.
                return new GameDetailNoDataHolder(getItemView((int) R.layout.game_detail_sub_no_data, viewGroup));
            default:
                // Types handled only by the other adapters, such as 8, 23 or 5003, throw here.
                throw new IllegalArgumentException("viewType is not defined");
        }
    }
}
