/*
 * Binds a voucher card whose root is a DividerLayout, holding an action button, time texts, a
 * minimum-order text, a price view, a status icon, a supported-game text and a title. The
 * constructor looks up each child, and bind only casts the root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.DividerLayout;
import com.ll.llgame.view.widget.PriceTextView;

public final class VoucherHolderBinding {
    private final DividerLayout rootView;
    public final TextView actionButton;
    public final TextView effectTimeText;
    public final TextView minOrderAmountText;
    public final PriceTextView moneyText;
    public final TextView remainTimeText;
    /**
     * Refers to the same DividerLayout as getRoot, so changes made through either reference hit
     * one view.
     */
    public final DividerLayout rootVoucherLayout;
    public final ImageView statusIcon;
    public final TextView supportGameText;
    public final TextView titleText;

    private VoucherHolderBinding(DividerLayout rootView) {
        this.rootView = rootView;
        actionButton = rootView.findViewById(R.id.action_button);
        effectTimeText = rootView.findViewById(R.id.effect_time_text);
        minOrderAmountText = rootView.findViewById(R.id.min_order_amount_text);
        moneyText = rootView.findViewById(R.id.money_text);
        remainTimeText = rootView.findViewById(R.id.remain_time_text);
        // Takes the root directly instead of a lookup, so this field is never null for a bound
        // view.
        rootVoucherLayout = rootView;
        statusIcon = rootView.findViewById(R.id.status_icon);
        supportGameText = rootView.findViewById(R.id.support_game_text);
        titleText = rootView.findViewById(R.id.title_text);
    }

    public DividerLayout getRoot() {
        return rootView;
    }

    public static VoucherHolderBinding bind(View view) {
        return new VoucherHolderBinding((DividerLayout) view);
    }
}
