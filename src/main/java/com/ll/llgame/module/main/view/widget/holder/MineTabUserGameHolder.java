package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;

import com.chad.library.a.a.BaseViewHolder;

/** A mine tab row type that nothing in the app fills. */
public class MineTabUserGameHolder extends BaseViewHolder<Object> {
    public MineTabUserGameHolder(View itemView) {
        super(itemView);
    }
}
