package com.ll.llgame.view.widget.adapter.data;

import com.chad.library.a.a.c.c_2;

/**
 * The row a list shows when it has nothing to show (view type 9999).
 */
public class EmptyItem extends c_2 {
    @Override
    public int g() {
        return 9999;
    }
}
