package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;

import com.chad.library.a.a.BaseViewHolder;

/**
 * The reservation row (type 1007); the feed sends none yet.
 */
public class ReservationHolder extends BaseViewHolder<Object> {
    public ReservationHolder(View itemView) {
        super(itemView);
    }
}
