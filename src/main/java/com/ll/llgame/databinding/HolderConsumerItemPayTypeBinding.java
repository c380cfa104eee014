/*
 * Keeps the two text views of a pay-type row, the pay type and its amount, under a LinearLayout
 * root. bind looks both up once, so later updates skip the view-tree search.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class HolderConsumerItemPayTypeBinding {
    private final LinearLayout rootView;
    public final TextView tvConsumeItemPayType;
    public final TextView tvConsumeItemPayAmount;

    private HolderConsumerItemPayTypeBinding(LinearLayout rootView, TextView tvConsumeItemPayType, TextView tvConsumeItemPayAmount) {
        this.rootView = rootView;
        this.tvConsumeItemPayType = tvConsumeItemPayType;
        this.tvConsumeItemPayAmount = tvConsumeItemPayAmount;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup returns null when its id is absent, and the constructor stores that null as is.
     * The cast fails unless the root is a LinearLayout.
     */
    public static HolderConsumerItemPayTypeBinding bind(View rootView) {
        return new HolderConsumerItemPayTypeBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.tv_consume_item_pay_type),
                rootView.findViewById(R.id.tv_consume_item_pay_amount));
    }
}
