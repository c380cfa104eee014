/*
 * Shows the text of the item that ends the comment list in a row whose root view is a TextView.
 */
package com.ll.llgame.module.game_detail.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.module.game_detail.adapter.data.NoMoreItem;

/** The tip row after the last comment. */
public final class GameDetailTipsHolder extends BaseViewHolder<NoMoreItem> {
    public GameDetailTipsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(NoMoreItem data) {
        // The root view is cast to TextView after the base setData, so the layout's root must be a
        // TextView.
        super.setData(data);
        ((TextView) itemView).setText(data.getText());
    }
}
