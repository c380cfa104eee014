package com.ll.llgame.module.main.data;

import com.chad.library.a.a.c.c_2;

/**
 * The row that ends the feed.
 */
public class EmptyData extends c_2 {
    @Override
    public int g() {
        return 1006;
    }
}
