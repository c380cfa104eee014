/*
 * Holds the entrances shown together in the quick-entrance row, view type 1002; the list is kept
 * as given, and getEntrances returns null until setEntrances is called.
 */
package com.ll.llgame.module.main.data;

import com.chad.library.a.a.c.BaseData;
import com.proto.model.HomeData;

import java.util.List;

/**
 * The quick-entrance row.
 */
public class QuickEntrancesData extends BaseData {
    private List<HomeData.QuickEntrance> entrances;

    @Override
    public int getItemType() {
        return 1002;
    }

    public QuickEntrancesData setEntrances(List<HomeData.QuickEntrance> entrances) {
        this.entrances = entrances;
        return this;
    }

    public List<HomeData.QuickEntrance> getEntrances() {
        return entrances;
    }
}
