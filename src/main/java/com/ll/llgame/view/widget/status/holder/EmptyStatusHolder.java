package com.ll.llgame.view.widget.status.holder;

import android.view.View;

import com.chad.library.a.a.d_2;
import com.ll.llgame.view.widget.adapter.data.EmptyItem;

/**
 * The row a list shows when it has nothing to show (view_status_no_data).
 */
public class EmptyStatusHolder extends d_2<EmptyItem> {
    public EmptyStatusHolder(View itemView) {
        super(itemView);
    }
}
