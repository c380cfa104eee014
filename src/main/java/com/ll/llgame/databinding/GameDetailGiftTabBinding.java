/*
 * Binds a LinearLayout holding two tab texts, one normal and one charge, found by id in the
 * constructor. There is no inflate, so the caller supplies an already built view to bind.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class GameDetailGiftTabBinding {
    private final LinearLayout rootView;
    public final TextView gameDetailGiftTabNormal;
    public final TextView gameDetailGiftTabCharge;

    private GameDetailGiftTabBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.gameDetailGiftTabNormal = rootView.findViewById(R.id.game_detail_gift_tab_normal);
        this.gameDetailGiftTabCharge = rootView.findViewById(R.id.game_detail_gift_tab_charge);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static GameDetailGiftTabBinding bind(View view) {
        // A view that is not a LinearLayout throws; missing ids leave null fields.
        return new GameDetailGiftTabBinding((LinearLayout) view);
    }
}
