/*
 * Binds the comment list's header row, showing its title and current sort name. A tap on the sort
 * label opens a dialog of sort choices and reports the choice or a cancel to the bound item's sort
 * listener.
 */
package com.ll.llgame.module.game_detail.adapter.holder;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.adapter.data.CommentHeaderItem;

/** The comment list's head: a tap on the sort offers the sorts to pick from. */
public final class GameDetailSelectHolder extends BaseViewHolder<CommentHeaderItem> {
    public GameDetailSelectHolder(View itemView) {
        super(itemView);
        itemView.findViewById(R.id.game_detail_select_sort).setOnClickListener(v -> {
            // mData is read inside the listener at tap time, not when the holder is built. The
            // dialog lists the option map's keys in its iteration order, and the tapped index
            // picks the key: for keys [a, b], a tap on the second row calls onSortSelected("b").
            String[] keys = mData.getOptions().keySet().toArray(new String[0]);
            new AlertDialog.Builder(v.getContext())
                    .setItems(keys, (dialog, which) -> mData.getSortListener().onSortSelected(keys[which]))
                    .setOnCancelListener(dialog -> mData.getSortListener().onCancel())
                    .show();
        });
    }

    @Override
    public void setData(CommentHeaderItem data) {
        super.setData(data);
        ((TextView) itemView.findViewById(R.id.game_detail_select_title)).setText(data.getTitle());
        ((TextView) itemView.findViewById(R.id.game_detail_select_sort)).setText(data.getSortName());
    }
}
