package com.ll.llgame.view.widget.adapter.data;

import com.chad.library.a.a.c.BaseData;

/**
 * The row a list shows when it has nothing to show (view type 9999).
 */
public class EmptyItem extends BaseData {
    @Override
    public int getItemType() {
        return 9999;
    }
}
