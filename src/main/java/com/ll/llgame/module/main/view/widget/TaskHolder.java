package com.ll.llgame.module.main.view.widget;

import android.view.View;

import com.chad.library.a.a.BaseViewHolder;

/** A mine tab row type that nothing in the app fills. */
public class TaskHolder extends BaseViewHolder<Object> {
    public TaskHolder(View itemView) {
        super(itemView);
    }
}
