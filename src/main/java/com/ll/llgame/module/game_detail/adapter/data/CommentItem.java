/*
 * Carries one comment for a list row, together with its game's app and package names. Every field
 * starts unset (null or false) and is filled through setters.
 */
package com.ll.llgame.module.game_detail.adapter.data;

import com.chad.library.a.a.c.BaseData;
import com.game.proto.CommentProto;

/** A comment row; expanded keeps its text open when bound again. */
public class CommentItem extends BaseData {
    private CommentProto.Comment commentInfo;
    private String appName;
    private String pkgName;
    private boolean hot;
    private boolean expanded;

    @Override
    public int getItemType() {
        return 9;
    }

    /**
     * Returns null until setCommentInfo has run.
     */
    public CommentProto.Comment getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(CommentProto.Comment commentInfo) {
        this.commentInfo = commentInfo;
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

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Only this setter changes the flag, so the row stays as last set until someone calls it
     * again.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
