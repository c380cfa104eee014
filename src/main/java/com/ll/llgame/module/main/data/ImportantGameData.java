/*
 * Holds one game as a recommended-game row whose view type can be changed, so the same data class
 * serves lists that draw it with different layouts.
 */
package com.ll.llgame.module.main.data;

import com.chad.library.a.a.c.BaseData;
import com.common.data.GameInfo;

/**
 * The recommended game row (1003 in the discover feed, 77001 in the featured tab).
 */
public class ImportantGameData extends BaseData {
    private GameInfo.SoftInfo data;
    /**
     * Used when setViewType is never called; set the type before the row reaches the list, which
     * reads getItemType to choose the layout.
     */
    private int viewType = 1003;

    @Override
    public int getItemType() {
        return viewType;
    }

    public ImportantGameData setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    public ImportantGameData setData(GameInfo.SoftInfo data) {
        this.data = data;
        return this;
    }

    public GameInfo.SoftInfo getData() {
        return data;
    }
}
