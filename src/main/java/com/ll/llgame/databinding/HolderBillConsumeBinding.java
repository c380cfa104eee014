/*
 * Binds a LinearLayout holding a consume entry's name, amount and time texts and a nested
 * RecyclerView. bind finds these by id and the constructor only stores them. There is no inflate,
 * so the caller passes an already built view.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;

public final class HolderBillConsumeBinding {
    private final LinearLayout rootView;
    public final TextView holderMyBillConsumeName;
    public final TextView holderMyBillConsumeAmount;
    public final TextView holderMyBillConsumeTime;
    public final RecyclerView rvMyBillConsumer;

    /**
     * Takes the four views in the order bind finds them; swapping two TextViews would still
     * compile but bind the wrong texts.
     */
    private HolderBillConsumeBinding(LinearLayout rootView, TextView holderMyBillConsumeName, TextView holderMyBillConsumeAmount, TextView holderMyBillConsumeTime, RecyclerView rvMyBillConsumer) {
        this.rootView = rootView;
        this.holderMyBillConsumeName = holderMyBillConsumeName;
        this.holderMyBillConsumeAmount = holderMyBillConsumeAmount;
        this.holderMyBillConsumeTime = holderMyBillConsumeTime;
        this.rvMyBillConsumer = rvMyBillConsumer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HolderBillConsumeBinding bind(View rootView) {
        // The root is cast before the lookups, so a wrong root type throws first. A missing id
        // leaves that field null.
        return new HolderBillConsumeBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.holder_my_bill_consume_name),
                rootView.findViewById(R.id.holder_my_bill_consume_amount),
                rootView.findViewById(R.id.holder_my_bill_consume_time),
                rootView.findViewById(R.id.rv_my_bill_consumer));
    }
}
