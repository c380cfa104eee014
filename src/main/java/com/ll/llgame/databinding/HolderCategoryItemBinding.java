/*
 * Holds an inflated view whose root is a GridLayout, together with the view found under the id
 * container. Callers build it only through bind and then reach the grid cell container directly.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.GridLayout;

import com.ll.llgame.R;

public final class HolderCategoryItemBinding {
    private final GridLayout rootView;
    public final GridLayout container;

    private HolderCategoryItemBinding(GridLayout rootView, GridLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    public GridLayout getRoot() {
        return rootView;
    }

    /**
     * The cast throws ClassCastException unless the root is a GridLayout, and findViewById also
     * checks the root itself, so container may be the root view.
     */
    public static HolderCategoryItemBinding bind(View rootView) {
        return new HolderCategoryItemBinding((GridLayout) rootView, rootView.findViewById(R.id.container));
    }
}
