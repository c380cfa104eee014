package com.ll.llgame.module.main.view.widget;

import android.view.View;

import com.chad.library.a.a.BaseViewHolder;

/** A mine tab row type that nothing in the app fills. */
public class TaskItemHolder extends BaseViewHolder<Object> {
    public TaskItemHolder(View itemView) {
        super(itemView);
    }
}
