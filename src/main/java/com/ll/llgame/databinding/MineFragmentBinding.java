/*
 * Binds the mine fragment screen: a FrameLayout root stacking a background image, a RecyclerView
 * and a top bar. inflate works for both attached and detached use, and always ends in bind with
 * the FrameLayout itself.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.MineTopBar;

/**
 * View binding of layout mine_fragment.
 */
public final class MineFragmentBinding {
    private final FrameLayout rootView;
    public final ImageView mineIvBg;
    public final RecyclerView mineRecyclerView;
    public final MineTopBar mineTopBar;

    private MineFragmentBinding(FrameLayout rootView, ImageView mineIvBg, RecyclerView mineRecyclerView,
            MineTopBar mineTopBar) {
        this.rootView = rootView;
        this.mineIvBg = mineIvBg;
        this.mineRecyclerView = mineRecyclerView;
        this.mineTopBar = mineTopBar;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * A fragment usually calls this with attachToParent false and returns getRoot, since the
     * fragment system adds the view itself.
     */
    public static MineFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attaching, inflate returns parent, so root is not the fragment's own view on that
        // path.
        View root = inflater.inflate(R.layout.mine_fragment, parent, attachToParent);
        // The inflated view is the parent's last child right after inflating. With an empty parent
        // that is index 0, so this depends on nothing being added in between.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    /**
     * The cast needs a FrameLayout root, and any of the three ids missing leaves that field null.
     */
    public static MineFragmentBinding bind(View rootView) {
        return new MineFragmentBinding((FrameLayout) rootView, rootView.findViewById(R.id.mine_iv_bg),
                rootView.findViewById(R.id.mine_recycler_view), rootView.findViewById(R.id.mine_top_bar));
    }
}
