package com.ll.llgame.module.game_detail.adapter.model;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;

/**
 * One tab of the detail page: its entry (id, title, fragment) and the count on its badge.
 */
public class GameDetailTab {
    private TabIndicator.TabEntry tab;
    private int count;

    public void addTab(TabIndicator.TabEntry tab) {
        this.tab = tab;
    }

    public TabIndicator.TabEntry getTab() {
        return tab;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
