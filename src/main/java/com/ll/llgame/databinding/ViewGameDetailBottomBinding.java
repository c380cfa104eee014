/*
 * Binds the bottom bar of the game detail page: a comment text, a recover-rule text, a download
 * progress bar, another text view and a favorite button, under a LinearLayout root. The
 * constructor does every lookup, and inflate adds the view to a parent by hand.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.module.favorite.view.FavoriteBtn;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

import com.ll.llgame.R;

public final class ViewGameDetailBottomBinding {
    private final LinearLayout rootView;
    public final TextView gameDetailComment;
    public final TextView gameDetailRecoverRule;
    public final DownloadProgressBar downloadProgressBarGameDetail;
    public final TextView gameDetailConnectQqGroup;
    public final FavoriteBtn gameDetailFavorite;

    /**
     * Lookups happen once per binding, so the five fields stay fixed to this root's children.
     */
    private ViewGameDetailBottomBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.gameDetailComment = rootView.findViewById(R.id.game_detail_comment);
        this.gameDetailRecoverRule = rootView.findViewById(R.id.game_detail_recover_rule);
        this.downloadProgressBarGameDetail = rootView.findViewById(R.id.download_progress_bar_game_detail);
        this.gameDetailConnectQqGroup = rootView.findViewById(R.id.game_detail_connect_qq_group);
        this.gameDetailFavorite = rootView.findViewById(R.id.game_detail_favorite);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewGameDetailBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes inflate return the new LinearLayout while parent still
        // supplies layout params for its layout_ attributes.
        View root = inflater.inflate(R.layout.view_game_detail_bottom, parent, false);
        // Adding the view here instead of inside inflate keeps root as the bar itself, so no
        // child-index lookup is needed. A null parent with true would throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewGameDetailBottomBinding bind(View view) {
        return new ViewGameDetailBottomBinding((LinearLayout) view);
    }
}
