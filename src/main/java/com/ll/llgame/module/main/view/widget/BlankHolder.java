package com.ll.llgame.module.main.view.widget;

import android.view.View;

import com.chad.library.a.a.BaseViewHolder;

/** The blank row (LoadingItemData) ahead of the signed-in user's card. */
public class BlankHolder extends BaseViewHolder<Object> {
    public BlankHolder(View itemView) {
        super(itemView);
    }
}
