package com.ll.llgame.module.game_detail.adapter.holder;

import android.view.View;

import com.chad.library.a.a.BaseViewHolder;

/** The exclusive-welfare row; no presenter produces it yet. */
public final class GameDetailWelfareHolder extends BaseViewHolder<Object> {
    public GameDetailWelfareHolder(View itemView) {
        super(itemView);
    }
}
