package com.ll.llgame.view.widget.status.holder;

import android.view.View;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.view.widget.adapter.data.EmptyItem;

/**
 * The row a list shows when it has nothing to show (view_status_no_data).
 */
public class EmptyStatusHolder extends BaseViewHolder<EmptyItem> {
    public EmptyStatusHolder(View itemView) {
        super(itemView);
    }
}
