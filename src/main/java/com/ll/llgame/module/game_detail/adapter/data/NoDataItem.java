package com.ll.llgame.module.game_detail.adapter.data;

import com.chad.library.a.a.c.BaseData;

/** The row shown when a game has no comments. */
public class NoDataItem extends BaseData {
    private String text;

    @Override
    public int getItemType() {
        return 18;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
