/*
 * Binds a LinearLayout holding an activity's title and time texts, found by id in the constructor.
 * With no inflate, the caller passes an already built view to bind.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class HolderActivityAndNoticeBinding {
    private final LinearLayout rootView;
    public final TextView holderActivityTitle;
    public final TextView holderActivityTime;

    private HolderActivityAndNoticeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.holderActivityTitle = rootView.findViewById(R.id.holder_activity_title);
        this.holderActivityTime = rootView.findViewById(R.id.holder_activity_time);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HolderActivityAndNoticeBinding bind(View view) {
        // A view that is not a LinearLayout throws ClassCastException; missing ids leave null
        // fields.
        return new HolderActivityAndNoticeBinding((LinearLayout) view);
    }
}
