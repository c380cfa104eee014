/*
 * Holds the views of layout activity_game_detail as fields, found by id once in the constructor,
 * so callers need no findViewById of their own. inflate builds the layout and passes its root to
 * bind. bind casts that root to FrameLayout and constructs the binding.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;

import com.ll.llgame.R;

public final class ActivityGameDetailBinding {
    /**
     * The view handed to bind, returned by getRoot. layoutRoot is a separate lookup by its own id
     * and need not be the same view.
     */
    private final FrameLayout rootView;
    public final FrameLayout layoutRoot;
    public final GPGameTitleBar titleBar;
    public final FrameLayout layoutContent;
    public final LinearLayout layoutWidgets;
    public final TabIndicator detailTabIndicator;
    public final ViewPager detailViewPager;
    public final AppBarLayout gameDetailAppBarLayout;
    public final LinearLayout layoutBottom;
    public final ImageView ivGameDetailFloatingTryPlay;

    private ActivityGameDetailBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, so a field can be null without any
        // error here.
        this.layoutRoot = rootView.findViewById(R.id.layout_root);
        this.titleBar = rootView.findViewById(R.id.title_bar);
        this.layoutContent = rootView.findViewById(R.id.layout_content);
        this.layoutWidgets = rootView.findViewById(R.id.layout_widgets);
        this.detailTabIndicator = rootView.findViewById(R.id.detail_tab_indicator);
        this.detailViewPager = rootView.findViewById(R.id.detail_view_pager);
        this.gameDetailAppBarLayout = rootView.findViewById(R.id.game_detail_app_bar_layout);
        this.layoutBottom = rootView.findViewById(R.id.layout_bottom);
        this.ivGameDetailFloatingTryPlay = rootView.findViewById(R.id.iv_game_detail_floating_try_play);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityGameDetailBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied until it is added
        // to a container.
        return inflate(inflater, null, false);
    }

    public static ActivityGameDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attaching is asked for, so the returned view is always the
        // layout root. It is then added by hand below, which lets bind always receive that root.
        View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGameDetailBinding bind(View view) {
        // Throws ClassCastException if the view is not a FrameLayout.
        return new ActivityGameDetailBinding((FrameLayout) view);
    }
}
