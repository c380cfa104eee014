/*
 * Binds the list and title bar of layout activity_inner_game_list to fields. Here bind does the
 * lookups and passes the results to a constructor that only stores them.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityInnerGameListBinding {
    private final LinearLayout rootView;
    public final RecyclerView list;
    public final GPGameTitleBar titleBar;

    private ActivityInnerGameListBinding(LinearLayout rootView, RecyclerView list, GPGameTitleBar titleBar) {
        this.rootView = rootView;
        this.list = list;
        this.titleBar = titleBar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityInnerGameListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_inner_game_list, null, false));
    }

    public static ActivityInnerGameListBinding bind(View rootView) {
        // The root is cast before the lookups run, so a root that is not a LinearLayout throws
        // first. An id the layout lacks gives a null field.
        return new ActivityInnerGameListBinding((LinearLayout) rootView, rootView.findViewById(R.id.list),
                rootView.findViewById(R.id.title_bar));
    }
}
