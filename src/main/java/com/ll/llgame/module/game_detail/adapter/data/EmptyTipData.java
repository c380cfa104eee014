package com.ll.llgame.module.game_detail.adapter.data;

import com.chad.library.a.a.c.c_2;

/** The tip shown when a tab's first page is empty. */
public class EmptyTipData extends c_2 {
    private String tip;

    @Override
    public int g() {
        return 26;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
