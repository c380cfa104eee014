/*
 * Finds the views of layout activity_game_recycle once by id in the constructor and exposes them
 * as final fields. inflate builds the layout with no parent and passes the root to bind, which
 * casts it to FrameLayout.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityGameRecycleBinding {
    private final FrameLayout rootView;
    public final RecyclerView gameRecyclerView;
    public final TextView recordButton;
    public final FrameLayout recyclePopUpsContent;
    public final TextView ruleLink;
    public final GPGameTitleBar titleBar;

    private ActivityGameRecycleBinding(FrameLayout rootView) {
        this.rootView = rootView;
        gameRecyclerView = rootView.findViewById(R.id.game_recycler_view);
        recordButton = rootView.findViewById(R.id.record_button);
        recyclePopUpsContent = rootView.findViewById(R.id.recycle_pop_ups_content);
        ruleLink = rootView.findViewById(R.id.rule_link);
        titleBar = rootView.findViewById(R.id.title_bar);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityGameRecycleBinding inflate(LayoutInflater inflater) {
        // There is no parent overload, so the root's XML layout params are not applied, and the
        // caller adds the root to a container itself.
        return bind(inflater.inflate(R.layout.activity_game_recycle, null, false));
    }

    public static ActivityGameRecycleBinding bind(View view) {
        // A root that is not a FrameLayout throws ClassCastException; an id missing from the
        // layout leaves its field null.
        return new ActivityGameRecycleBinding((FrameLayout) view);
    }
}
