/*
 * Wraps one QuickEntrance, fixed at construction, as a plain object with no item type; it is not a
 * list row by itself.
 */
package com.ll.llgame.module.main.model;

import com.proto.model.HomeData;

/**
 * One quick entrance of the entrance row.
 */
public class QuickEntranceData {
    private final HomeData.QuickEntrance entrance;

    public QuickEntranceData(HomeData.QuickEntrance entrance) {
        this.entrance = entrance;
    }

    public HomeData.QuickEntrance getEntrance() {
        return entrance;
    }
}
