package com.ll.llgame.module.game_detail.adapter.model;

/**
 * A promotion label of the detail page: its icon and title, and the game it belongs to.
 */
public class ReportLabelData {
    private int iconRes;
    private String title;
    private String appName;
    private String pkgName;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
