/*
 * List data for one recommendation block: a section id, header height, title, display type, grid
 * span count and the games it shows. The display type decides the item type that the list uses to
 * pick a layout. items starts as an empty list, so reading it before setItems never yields null.
 */
package com.ll.llgame.module.guessyoulike.model;

import com.chad.library.a.a.c.BaseData;
import com.ll.llgame.module.main.data.RecommendModuleTitleData;

import java.util.ArrayList;

public final class RecommendSection extends BaseData {

    private int sectionId;
    private int headerHeight;
    public RecommendModuleTitleData recommendTitle;
    private int displayType;
    private int spanCount;
    private ArrayList<GuessYouLikeItem> items = new ArrayList<>();

    public final RecommendModuleTitleData getRecommendTitle(){
        RecommendModuleTitleData recommendTitle = this.recommendTitle;
        return recommendTitle;
    }

    public final void setRecommendTitle(RecommendModuleTitleData title){
        recommendTitle = title;
    }

    /**
     * Maps display type 2 to item type 3010 and display type 4 to 33; any other display type,
     * including the default 0, gives -1.
     */
    @Override
    public int getItemType() {
        if(displayType == 2)
            return 3010;
        else if(displayType == 4)
            return 33;

        return -1;
    }

    /**
     * Fixed answers to the base class's flag queries: e and f return false, and d returns true.
     */
    @Override
    public boolean e() {
        return false;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean f() {
        return false;
    }

    public final int getSectionId() {
        return sectionId;
    }

    public final void setSectionId(int sectionIdValue) {
        sectionId = sectionIdValue;
    }

    public final void setHeaderHeight(int height) {
        headerHeight = height;
    }

    public final int getHeaderHeight() {
        return headerHeight;
    }

    public final void setDisplayType(int type) {
        displayType = type;
    }

    public final int getDisplayType() {
        return displayType;
    }

    public final void setSpanCount(int count) {
        spanCount = count;
    }

    public final int getSpanCount() {
        return spanCount;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show through getItems.
     */
    public final void setItems(ArrayList<GuessYouLikeItem> newItems) {
        items = newItems;
    }

    public final ArrayList<GuessYouLikeItem> getItems() {
        return items;
    }

}
