package com.ll.llgame.module.search.model;

import com.chad.library.a.a.c.BaseData;

/** The search history's title row, with its clear button. */
public class HistoryTitleItem extends BaseData {
    @Override
    public int getItemType() {
        return 500004;
    }
}
