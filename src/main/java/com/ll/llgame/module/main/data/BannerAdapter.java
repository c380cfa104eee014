/*
 * Carries the data of the banner row, view type 1001: the entrances shown as its pages, the
 * padding around it and one click listener shared by all pages. Every setter returns this, so a
 * row can be built in a single chained expression.
 */
package com.ll.llgame.module.main.data;

import android.view.View;

import com.chad.library.a.a.c.BaseData;
import com.proto.model.HomeData;

import java.util.List;

/**
 * The banner row: its pages and how they are laid out.
 */
public class BannerAdapter extends BaseData {
    private int horizontalPadding;
    private int verticalPadding;
    /**
     * The list is stored as passed, not copied, so later changes the caller makes to it appear in
     * the row.
     */
    private List<HomeData.QuickEntrance> data;
    private View.OnClickListener onItemClickListener;

    @Override
    public int getItemType() {
        return 1001;
    }

    public BannerAdapter setHorizontalPadding(int padding) {
        horizontalPadding = padding;
        return this;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public BannerAdapter setVerticalPadding(int padding) {
        verticalPadding = padding;
        return this;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public BannerAdapter setData(List<HomeData.QuickEntrance> data) {
        this.data = data;
        return this;
    }

    public List<HomeData.QuickEntrance> getData() {
        return data;
    }

    public BannerAdapter setOnItemClickListener(View.OnClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public View.OnClickListener getOnItemClickListener() {
        return onItemClickListener;
    }
}
