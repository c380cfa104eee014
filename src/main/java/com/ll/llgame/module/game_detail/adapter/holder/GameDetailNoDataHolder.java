/*
 * Shows the tip text of an empty-tab data item in a row whose root view is a TextView.
 */
package com.ll.llgame.module.game_detail.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.module.game_detail.adapter.data.EmptyTipData;

/** The tip row of a tab with nothing to show. */
public final class GameDetailNoDataHolder extends BaseViewHolder<EmptyTipData> {
    public GameDetailNoDataHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(EmptyTipData data) {
        // The base setData runs before the text is set, and the root view is cast straight to
        // TextView, so the row layout's root must be a TextView or a ClassCastException is thrown.
        super.setData(data);
        ((TextView) itemView).setText(data.getTip());
    }
}
