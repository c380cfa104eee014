/*
 * Builds leaderboard rows for a BaseQuickAdapter list: the adapter inflates the common leaderboard
 * item layout and wraps it in a LeaderboardHolder, for the one view type it accepts.
 */
package com.ll.llgame.module.voucher.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.leaderboard.holder.LeaderboardHolder;

/**
 * Leaderboard rows use only the leaderboard's own row holder (LeaderboardHolder).
 */
public final class LeaderboardAdapter extends BaseQuickAdapter<com.chad.library.a.a.c.BaseData, BaseViewHolder<?>> {

    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 20002 reaches the exception, so every item in this list must
        // report exactly this type.
        if (viewType == 20002) {
            View view = getItemView(R.layout.holder_leader_board_common_item, parent);
            return new LeaderboardHolder(view);
        }

        throw new IllegalArgumentException("Leader board holder type is illegal");

    }
}
