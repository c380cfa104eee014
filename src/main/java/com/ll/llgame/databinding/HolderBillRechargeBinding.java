/*
 * Binds a LinearLayout holding a recharge entry's channel, time and amount texts. bind finds these
 * by id and passes them to a constructor that stores them. The caller supplies an already built
 * view.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class HolderBillRechargeBinding {
    private final LinearLayout rootView;
    public final TextView holderMyBillRechargeChannel;
    public final TextView holderMyBillRechargeTime;
    public final TextView holderMyBillRechargeAmount;

    /**
     * The three TextViews share one type, so their order must match bind's: channel, time, amount.
     */
    private HolderBillRechargeBinding(LinearLayout rootView, TextView holderMyBillRechargeChannel, TextView holderMyBillRechargeTime, TextView holderMyBillRechargeAmount) {
        this.rootView = rootView;
        this.holderMyBillRechargeChannel = holderMyBillRechargeChannel;
        this.holderMyBillRechargeTime = holderMyBillRechargeTime;
        this.holderMyBillRechargeAmount = holderMyBillRechargeAmount;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HolderBillRechargeBinding bind(View rootView) {
        // The root is cast before the lookups run. A root that is not a LinearLayout throws, and a
        // missing id gives a null field.
        return new HolderBillRechargeBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.holder_my_bill_recharge_channel),
                rootView.findViewById(R.id.holder_my_bill_recharge_time),
                rootView.findViewById(R.id.holder_my_bill_recharge_amount));
    }
}
