/*
 * Binds a leaderboard row: a game item view, a split view and a description text under a
 * LinearLayout root. All three are found in bind and passed to the private constructor, so each
 * field is set exactly once.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.CommonGameListItemView;

/**
 * View binding of layout holder_leader_board_common_item.
 */
public final class HolderLeaderBoardCommonItemBinding {
    private final LinearLayout rootView;
    public final CommonGameListItemView gameItem;
    /**
     * Typed as a plain View, so only View methods such as visibility or layout work on it without
     * a cast.
     */
    public final View leaderDescriptionSplit;
    public final TextView leaderBoardDescription;

    private HolderLeaderBoardCommonItemBinding(LinearLayout rootView, CommonGameListItemView gameItem,
            View leaderDescriptionSplit, TextView leaderBoardDescription) {
        this.rootView = rootView;
        this.gameItem = gameItem;
        this.leaderDescriptionSplit = leaderDescriptionSplit;
        this.leaderBoardDescription = leaderBoardDescription;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The lookups follow the constructor's parameter order, game item, split and description. A
     * missing id gives null for that argument rather than an exception.
     */
    public static HolderLeaderBoardCommonItemBinding bind(View rootView) {
        return new HolderLeaderBoardCommonItemBinding((LinearLayout) rootView, rootView.findViewById(R.id.game_item),
                rootView.findViewById(R.id.leader_description_split), rootView.findViewById(R.id.leader_board_description));
    }
}
