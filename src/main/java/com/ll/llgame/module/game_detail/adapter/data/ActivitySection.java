/*
 * Holds a title and a list of rows for a game's activities. Both start null and are set through
 * the setters.
 */
package com.ll.llgame.module.game_detail.adapter.data;

import com.chad.library.a.a.c.BaseData;
import com.ll.llgame.module.main.data.RecommendModuleTitleData;

import java.util.ArrayList;

/** The game's activities under a title; no adapter draws it yet (its type is unknown). */
public class ActivitySection extends BaseData {
    private RecommendModuleTitleData titleData;
    private ArrayList<BaseData> items;

    @Override
    public int getItemType() {
        // Every other row type in this code is positive; this one returns -1.
        return -1;
    }

    public RecommendModuleTitleData getTitleData() {
        return titleData;
    }

    public void setTitleData(RecommendModuleTitleData titleData) {
        this.titleData = titleData;
    }

    public ArrayList<BaseData> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getItems.
     */
    public void setItems(ArrayList<BaseData> items) {
        this.items = items;
    }
}
