/*
 * Binds a sale-record row: a button area with a redemption button, the game name, two icons, a
 * nickname, the order state and time, and a price view. The constructor looks each one up from the
 * LinearLayout root. bind only casts and constructs, so the binding fixes its references at
 * creation.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.PriceTextView;
import com.veltevio.basic_lib.widget.CommonImageView;

public final class HolderSaleRecordItemBinding {
    private final LinearLayout rootView;
    public final FrameLayout recordItemBtnLayout;
    public final TextView recordItemBtnRedemption;
    public final TextView recordItemGameName;
    /**
     * A second icon field besides recordItemIcon, each with its own id, so they are separate views
     * that can show or hide on their own.
     */
    public final CommonImageView recordItemGrayIcon;
    public final CommonImageView recordItemIcon;
    public final TextView recordItemNickName;
    public final TextView recordItemOrderState;
    public final TextView recordItemOrderTime;
    /**
     * Typed as the app's PriceTextView, so the price gets that widget's own methods instead of
     * plain TextView text.
     */
    public final PriceTextView recordItemPrice;

    /**
     * Fields are assigned in declaration order without this., which works because no constructor
     * parameter shares their names.
     */
    private HolderSaleRecordItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        recordItemBtnLayout = rootView.findViewById(R.id.record_item_btn_layout);
        recordItemBtnRedemption = rootView.findViewById(R.id.record_item_btn_redemption);
        recordItemGameName = rootView.findViewById(R.id.record_item_game_name);
        recordItemGrayIcon = rootView.findViewById(R.id.record_item_gray_icon);
        recordItemIcon = rootView.findViewById(R.id.record_item_icon);
        recordItemNickName = rootView.findViewById(R.id.record_item_nick_name);
        recordItemOrderState = rootView.findViewById(R.id.record_item_order_state);
        recordItemOrderTime = rootView.findViewById(R.id.record_item_order_time);
        recordItemPrice = rootView.findViewById(R.id.record_item_price);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HolderSaleRecordItemBinding bind(View view) {
        return new HolderSaleRecordItemBinding((LinearLayout) view);
    }
}
