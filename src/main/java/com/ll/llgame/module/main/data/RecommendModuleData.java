/*
 * Gathers one game module into a single row of type 1004. The row holds a title object, a list of
 * BannerGameData for the large games and a list of RecommendModuleNormalGameData for the games in
 * rows. None of these parts has an item type, so the module's own view draws them. Every field is
 * null or 0 until set.
 */
package com.ll.llgame.module.main.data;

import com.chad.library.a.a.c.BaseData;

import java.util.List;

/**
 * A game module: its title, the games shown large and the games in rows, and its 1-based position.
 */
public class RecommendModuleData extends BaseData {
    private RecommendModuleTitleData title;
    /**
     * Either list stays null when never set, so code reading them has to check before iterating.
     */
    private List<BannerGameData> bannerList;
    private List<RecommendModuleNormalGameData> normalList;
    private int count;

    @Override
    public int getItemType() {
        return 1004;
    }

    public RecommendModuleTitleData getTitle() {
        return title;
    }

    public void setTitle(RecommendModuleTitleData title) {
        this.title = title;
    }

    public List<BannerGameData> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerGameData> bannerList) {
        this.bannerList = bannerList;
    }

    public List<RecommendModuleNormalGameData> getNormalList() {
        return normalList;
    }

    public void setNormalList(List<RecommendModuleNormalGameData> normalList) {
        this.normalList = normalList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
