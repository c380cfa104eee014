/*
 * Gives the views of layout activity_recycle_record as fields: a top layout with its tips and
 * button, a record list, and the title bar. All are found by id once in the constructor. inflate
 * builds the layout without a parent and hands the root to bind.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityRecycleRecordBinding {
    /**
     * Also returned by getRoot; every field below is found by searching from this root.
     */
    private final LinearLayout rootView;
    public final TextView exchangeRecordTopBtn;
    public final LinearLayout exchangeRecordTopLayout;
    public final TextView exchangeRecordTopTips;
    public final RecyclerView fragmentExchangeRecordRcyView;
    public final GPGameTitleBar titleBar;

    private ActivityRecycleRecordBinding(LinearLayout rootView) {
        this.rootView = rootView;
        exchangeRecordTopBtn = rootView.findViewById(R.id.exchange_record_top_btn);
        exchangeRecordTopLayout = rootView.findViewById(R.id.exchange_record_top_layout);
        exchangeRecordTopTips = rootView.findViewById(R.id.exchange_record_top_tips);
        fragmentExchangeRecordRcyView = rootView.findViewById(R.id.fragment_exchange_record_rcy_view);
        titleBar = rootView.findViewById(R.id.title_bar);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRecycleRecordBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are dropped and the caller attaches
        // the root itself.
        return bind(inflater.inflate(R.layout.activity_recycle_record, null, false));
    }

    public static ActivityRecycleRecordBinding bind(View view) {
        // Any root type other than LinearLayout throws ClassCastException.
        return new ActivityRecycleRecordBinding((LinearLayout) view);
    }
}
