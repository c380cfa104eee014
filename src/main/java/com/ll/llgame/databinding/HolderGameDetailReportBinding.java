/*
 * Binds the game-detail report entry, a LinearLayout with one icon and one label. It can inflate
 * the layout itself or wrap a view that is already inflated.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class HolderGameDetailReportBinding {
    private final LinearLayout rootView;
    public final ImageView ivHolderGameDetailReport;
    public final TextView tvHolderGameDetailReport;

    private HolderGameDetailReportBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivHolderGameDetailReport = rootView.findViewById(R.id.iv_holder_game_detail_report);
        this.tvHolderGameDetailReport = rootView.findViewById(R.id.tv_holder_game_detail_report);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HolderGameDetailReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent for the root's layout params. It
        // returns the new root instead of the parent, so bind always gets the LinearLayout.
        View root = inflater.inflate(R.layout.holder_game_detail_report, parent, false);
        // Attaching by hand after inflating keeps root pointing at the inflated view. parent must
        // not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderGameDetailReportBinding bind(View view) {
        return new HolderGameDetailReportBinding((LinearLayout) view);
    }
}
