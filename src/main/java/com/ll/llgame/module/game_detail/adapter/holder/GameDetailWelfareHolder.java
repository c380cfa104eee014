package com.ll.llgame.module.game_detail.adapter.holder;

import android.view.View;

import com.chad.library.a.a.d_2;

/** The exclusive-welfare row; no presenter produces it yet. */
public final class GameDetailWelfareHolder extends d_2<Object> {
    public GameDetailWelfareHolder(View itemView) {
        super(itemView);
    }
}
