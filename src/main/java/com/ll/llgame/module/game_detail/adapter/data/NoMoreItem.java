package com.ll.llgame.module.game_detail.adapter.data;

import com.chad.library.a.a.c.BaseData;

/** The tip after the last page of comments. */
public class NoMoreItem extends BaseData {
    private final String text;

    public NoMoreItem(String text) {
        this.text = text;
    }

    @Override
    public int getItemType() {
        return 8;
    }

    public String getText() {
        return text;
    }
}
