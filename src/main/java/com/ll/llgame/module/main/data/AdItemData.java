/*
 * Holds one banner entry and how its row is laid out: the QuickEntrance shown, a margin, three
 * paddings and a click listener. Each field stays null or 0 until its setter is called. The
 * setters return nothing, so they are called one by one.
 */
package com.ll.llgame.module.main.data;

import android.view.View;

import com.chad.library.a.a.c.BaseData;
import com.proto.model.HomeData;

/**
 * A single banner row (the new-user banner).
 */
public class AdItemData extends BaseData {
    /**
     * The entrance to show; null until setBanner is called.
     */
    private HomeData.QuickEntrance banner;
    private int margin;
    private View.OnClickListener clickListener;
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;

    @Override
    public int getItemType() {
        // The list picks the row's layout by this number, so it has to differ from every other row
        // type in the same list.
        return 1008;
    }

    public HomeData.QuickEntrance getBanner() {
        return banner;
    }

    public void setBanner(HomeData.QuickEntrance banner) {
        this.banner = banner;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }
}
