/*
 * Wraps layout fragment_title_list, whose root is itself a RecyclerView. inflate lets the inflater
 * attach when asked and recovers the root as the parent's last child.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;

/**
 * View binding of layout fragment_title_list.
 */
public final class FragmentTitleListBinding {
    private final RecyclerView rootView;
    public final RecyclerView recyclerView;

    private FragmentTitleListBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentTitleListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_title_list, parent, attachToParent);
        // The last child is taken because an attaching inflater returns the parent, not the root.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    public static FragmentTitleListBinding bind(View rootView) {
        // findViewById checks the view itself first, so if the root carries id recycler_view, both
        // fields hold the same view. Otherwise recyclerView is a descendant, or null.
        return new FragmentTitleListBinding((RecyclerView) rootView, rootView.findViewById(R.id.recycler_view));
    }
}
