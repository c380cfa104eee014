package com.ll.llgame.module.game_recycle.data;

import com.chad.library.a.a.c.BaseData;

/** The recycle explanation row, shown when there is nothing to recycle. */
public class RecycleExplainData extends BaseData {
    public static final int TYPE = 70003;

    @Override
    public int getItemType() {
        return TYPE;
    }
}
