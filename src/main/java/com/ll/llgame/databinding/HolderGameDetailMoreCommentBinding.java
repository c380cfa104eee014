/*
 * Wraps a layout whose root is itself a single TextView, so there are no child fields. getRoot
 * gives that TextView directly.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.TextView;

public final class HolderGameDetailMoreCommentBinding {
    private final TextView rootView;

    private HolderGameDetailMoreCommentBinding(TextView rootView) {
        this.rootView = rootView;
    }

    public TextView getRoot() {
        return rootView;
    }

    /**
     * The cast fails unless the view is a TextView.
     */
    public static HolderGameDetailMoreCommentBinding bind(View view) {
        return new HolderGameDetailMoreCommentBinding((TextView) view);
    }
}
