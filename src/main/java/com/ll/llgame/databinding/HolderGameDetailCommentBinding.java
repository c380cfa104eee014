/*
 * Binds the views of a game-detail comment row: the avatar icon, a name row with the user name, a
 * tip and a reward mark, a quality label, the time, an expandable text body and a like button.
 * Unlike the argument-based bindings, the constructor itself runs every findViewById against the
 * RelativeLayout root, so bind only casts and constructs. Every field is final and set once per
 * bound view.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.ExpandableTextView;

public final class HolderGameDetailCommentBinding {
    private final RelativeLayout rootView;
    public final CommonImageView gameDetailCommentIcon;
    public final LinearLayout layoutGameDetailUserName;
    public final TextView gameDetailCommentUsername;
    public final TextView gameDetailMyCommentTips;
    public final ImageView gameDetailCommentReward;
    /**
     * The field name keeps the id's spelling with three m's, so a rename must change both the
     * layout id and this field.
     */
    public final TextView gameDetailCommmentHighQualityComment;
    public final TextView gameDetailCommentTime;
    public final ExpandableTextView gameDetailCommentContent;
    public final LikeButton gameDetailCommentLike;

    /**
     * The lookups run in the order the fields are declared. Any id missing from the layout leaves
     * its field null without an error.
     */
    private HolderGameDetailCommentBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.gameDetailCommentIcon = rootView.findViewById(R.id.game_detail_comment_icon);
        this.layoutGameDetailUserName = rootView.findViewById(R.id.layout_game_detail_user_name);
        this.gameDetailCommentUsername = rootView.findViewById(R.id.game_detail_comment_username);
        this.gameDetailMyCommentTips = rootView.findViewById(R.id.game_detail_my_comment_tips);
        this.gameDetailCommentReward = rootView.findViewById(R.id.game_detail_comment_reward);
        this.gameDetailCommmentHighQualityComment = rootView.findViewById(R.id.game_detail_commment_high_quality_comment);
        this.gameDetailCommentTime = rootView.findViewById(R.id.game_detail_comment_time);
        this.gameDetailCommentContent = rootView.findViewById(R.id.game_detail_comment_content);
        this.gameDetailCommentLike = rootView.findViewById(R.id.game_detail_comment_like);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The cast throws ClassCastException unless the view is a RelativeLayout, so this can bind
     * only the comment row's root.
     */
    public static HolderGameDetailCommentBinding bind(View view) {
        return new HolderGameDetailCommentBinding((RelativeLayout) view);
    }
}
