/*
 * Describes a section title row of type 20001: its title, whether a "more" entry shows, four
 * margins, a background colour resource and the "more" listener. It only stores values; the view
 * bound to type 20001 reads them. Fields left unset stay false, 0 or null.
 */
package com.ll.llgame.module.main.data;

import android.view.View;

import com.chad.library.a.a.c.BaseData;

/**
 * A section title row.
 */
public class SectionItem extends BaseData {
    private String title;
    /**
     * False until set; the "more" listener is stored separately, so setting one does not set the
     * other.
     */
    private boolean showMore;
    private int topMargin;
    private int leftMargin;
    private int rightMargin;
    private int bottomMargin;
    private int backgroundColorRes;
    private View.OnClickListener onMoreClickListener;

    @Override
    public int getItemType() {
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

    /** The row's background colour (a colour resource; 0: the layout's own). */
    public int getBackgroundColorRes() {
        return backgroundColorRes;
    }

    public void setBackgroundColorRes(int backgroundColorRes) {
        this.backgroundColorRes = backgroundColorRes;
    }

    /** Hears a click on the "more" entry. */
    public View.OnClickListener getOnMoreClickListener() {
        return onMoreClickListener;
    }

    public void setOnMoreClickListener(View.OnClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    /**
     * The left and right margins belong with the top and bottom ones above; all four default to 0.
     */
    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }
}
