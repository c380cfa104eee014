package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;

import com.chad.library.a.a.d_2;

/**
 * The reservation row (type 1007); the feed sends none yet.
 */
public class ReservationHolder extends d_2<Object> {
    public ReservationHolder(View itemView) {
        super(itemView);
    }
}
