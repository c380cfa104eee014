package com.ll.llgame.module.inner_game_list.data;

import com.chad.library.a.a.c.BaseData;

/** The text at the top of an inner game list. */
public class TopDescItem extends BaseData {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int getItemType() {
        return 40002;
    }
}
