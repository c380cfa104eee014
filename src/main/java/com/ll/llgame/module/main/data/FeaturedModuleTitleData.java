/*
 * Wraps the module title string from a featured-list response as a row of type 77002; the title is
 * set once, in the constructor.
 */
package com.ll.llgame.module.main.data;

import com.chad.library.a.a.c.BaseData;

/**
 * The title row of the featured tab's module.
 */
public class FeaturedModuleTitleData extends BaseData {
    private final String title;

    public FeaturedModuleTitleData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return 77002;
    }
}
