/*
 * Wraps layout fragment_discover_recommend: its FrameLayout root and the RecyclerView found in it
 * by id. inflate lets the inflater attach when asked, then recovers the new root, and bind does
 * the lookup.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;

/**
 * View binding of layout fragment_discover_recommend.
 */
public final class FragmentDiscoverRecommendBinding {
    private final FrameLayout rootView;
    public final RecyclerView fragmentHomePage;

    private FragmentDiscoverRecommendBinding(FrameLayout rootView, RecyclerView fragmentHomePage) {
        this.rootView = rootView;
        this.fragmentHomePage = fragmentHomePage;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentDiscoverRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_discover_recommend, parent, attachToParent);
        // When attaching, the inflater returns the parent rather than the layout root. The root is
        // therefore read back as the parent's last child: a parent that had 3 children gives
        // getChildAt(3).
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    public static FragmentDiscoverRecommendBinding bind(View rootView) {
        // The root must be a FrameLayout, or the cast throws; a missing id leaves fragmentHomePage
        // null.
        return new FragmentDiscoverRecommendBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.fragment_home_page));
    }
}
