/*
 * Holds what the see-all row needs: the comment count, already as text, and the game's app and
 * package names. Each is null until its setter runs.
 */
package com.ll.llgame.module.game_detail.adapter.data;

import com.chad.library.a.a.c.BaseData;

/** The "see all comments" row under the comment preview. */
public class MoreCommentData extends BaseData {
    /**
     * Stored as a String, not a number, so it is kept exactly as given with no formatting here.
     */
    private String commentCount;
    private String appName;
    private String pkgName;

    @Override
    public int getItemType() {
        return 34;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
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
