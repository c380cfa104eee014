package com.ll.llgame.module.main.view.widget;

import com.chad.library.a.a.c.BaseData;

/** The blank row the mine tab puts ahead of the signed-in user's card. */
public class LoadingItemData extends BaseData {
    @Override
    public int getItemType() {
        return 3004;
    }
}
