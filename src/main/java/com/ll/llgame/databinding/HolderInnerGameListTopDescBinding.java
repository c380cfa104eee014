/*
 * Binds a layout whose root is a TextView and also looks up the view with the id top_desc.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.TextView;

import com.ll.llgame.R;

public final class HolderInnerGameListTopDescBinding {
    private final TextView rootView;
    public final TextView topDesc;

    private HolderInnerGameListTopDescBinding(TextView rootView, TextView topDesc) {
        this.rootView = rootView;
        this.topDesc = topDesc;
    }

    public TextView getRoot() {
        return rootView;
    }

    public static HolderInnerGameListTopDescBinding bind(View rootView) {
        // A TextView has no children, so findViewById can only match the root itself. topDesc is
        // the root when its id is top_desc and null otherwise.
        return new HolderInnerGameListTopDescBinding((TextView) rootView, rootView.findViewById(R.id.top_desc));
    }
}
