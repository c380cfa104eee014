package com.ll.llgame.module.main.data;

import com.chad.library.a.a.c.BaseData;

/**
 * The row that ends the feed.
 */
public class EmptyData extends BaseData {
    @Override
    public int getItemType() {
        return 1006;
    }
}
