/*
 * Gives the views of layout game_detail_bottom_voucher_list as fields: a close button, the voucher
 * list, and a button layout with a confirm button. All are found by id in the constructor. inflate
 * always inflates unattached and, if asked, adds the root to the parent itself, so bind always
 * receives the layout root.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;

public final class GameDetailBottomVoucherListBinding {
    private final LinearLayout rootView;
    public final TextView btnClose;
    public final RecyclerView voucherList;
    public final LinearLayout btnLayout;
    public final TextView btnConfirm;

    private GameDetailBottomVoucherListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.btnClose = rootView.findViewById(R.id.btn_close);
        this.voucherList = rootView.findViewById(R.id.voucher_list);
        this.btnLayout = rootView.findViewById(R.id.btn_layout);
        this.btnConfirm = rootView.findViewById(R.id.btn_confirm);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static GameDetailBottomVoucherListBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller places the root.
        return inflate(inflater, null, false);
    }

    public static GameDetailBottomVoucherListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build layout params from it without
        // adding the view yet.
        View root = inflater.inflate(R.layout.game_detail_bottom_voucher_list, parent, false);
        if (attachToParent) {
            // parent must be non-null here. The view is added as the parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }

    public static GameDetailBottomVoucherListBinding bind(View view) {
        // Any root that is not a LinearLayout throws ClassCastException.
        return new GameDetailBottomVoucherListBinding((LinearLayout) view);
    }
}
