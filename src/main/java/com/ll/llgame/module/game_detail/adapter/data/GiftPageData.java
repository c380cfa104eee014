/*
 * Carries the game's app and package names and a page listener from GameDetailGiftPresenter for
 * the gift-page switch row. All three start null and are set through setters.
 */
package com.ll.llgame.module.game_detail.adapter.data;

import com.chad.library.a.a.c.BaseData;
import com.ll.llgame.module.game_detail.presenter.GameDetailGiftPresenter;

/** The switch between the normal (1) and the recharge (2) gifts. */
public class GiftPageData extends BaseData {
    private String appName;
    private String pkgName;
    private GameDetailGiftPresenter.PageListener pageListener;

    @Override
    public int getItemType() {
        // 25 sets this row apart from the other game-detail rows, such as 32 for the introduction.
        return 25;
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

    public GameDetailGiftPresenter.PageListener getPageListener() {
        return pageListener;
    }

    public void setPageListener(GameDetailGiftPresenter.PageListener pageListener) {
        this.pageListener = pageListener;
    }
}
