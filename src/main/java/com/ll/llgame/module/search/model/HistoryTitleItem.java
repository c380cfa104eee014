package com.ll.llgame.module.search.model;

import com.chad.library.a.a.c.c_2;

/** The search history's title row, with its clear button. */
public class HistoryTitleItem extends c_2 {
    @Override
    public int g() {
        return 500004;
    }
}
