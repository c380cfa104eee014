package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;

import com.chad.library.a.a.BaseViewHolder;

/** A mine tab row type that nothing in the app fills. */
public class MineTabUserGameNoLoginHolder extends BaseViewHolder<Object> {
    public MineTabUserGameNoLoginHolder(View itemView) {
        super(itemView);
    }
}
