package com.ll.llgame.module.main.data;

import com.chad.library.a.a.c.c_2;

/**
 * A section title row.
 */
public class SectionItem extends c_2 {
    private String title;
    private boolean showMore;
    private int topMargin;
    private int bottomMargin;

    @Override
    public int g() {
        return 20001;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }
}
