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
    public void a(NoMoreItem data) {
        super.a(data);
        ((TextView) a).setText(data.getText());
    }
}
