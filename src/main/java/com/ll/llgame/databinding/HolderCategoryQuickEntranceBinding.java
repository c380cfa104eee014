/*
 * Holds an inflated view whose root is a LinearLayout, together with the LinearLayout found under
 * the id container. Callers build it only through bind, which does the single lookup.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.ll.llgame.R;

public final class HolderCategoryQuickEntranceBinding {
    private final LinearLayout rootView;
    public final LinearLayout container;

    private HolderCategoryQuickEntranceBinding(LinearLayout rootView, LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout or the cast fails. If no view carries the container id, the
     * container field is null.
     */
    public static HolderCategoryQuickEntranceBinding bind(View rootView) {
        return new HolderCategoryQuickEntranceBinding((LinearLayout) rootView, rootView.findViewById(R.id.container));
    }
}
