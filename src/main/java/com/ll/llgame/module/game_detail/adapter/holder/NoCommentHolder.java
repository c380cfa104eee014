package com.ll.llgame.module.game_detail.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.module.game_detail.adapter.data.NoDataItem;

/** The row shown when a game has no comments. */
public final class NoCommentHolder extends BaseViewHolder<NoDataItem> {
    /** The row view of the holder made last. */
    public static View binding;

    public NoCommentHolder(View itemView) {
        super(itemView);
        binding = itemView;
    }

    @Override
    public void setData(NoDataItem data) {
        super.setData(data);
        ((TextView) itemView).setText(data.getText());
    }
}
