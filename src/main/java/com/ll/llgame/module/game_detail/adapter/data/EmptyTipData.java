package com.ll.llgame.module.game_detail.adapter.data;

import com.chad.library.a.a.c.BaseData;

/** The tip shown when a tab's first page is empty. */
public class EmptyTipData extends BaseData {
    private String tip;

    @Override
    public int getItemType() {
        return 26;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
