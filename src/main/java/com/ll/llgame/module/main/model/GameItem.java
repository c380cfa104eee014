/*
 * Wraps a game as a list row with display settings: a style, a rank, a view type and listeners for
 * a click on the row, on its button and on download progress. The game is fixed at construction.
 * setStyle and setRank return this, so a mapper can build the row in one expression. getItemType
 * returns the viewType field, so changing that field changes the layout the list picks.
 */
package com.ll.llgame.module.main.model;

import android.view.View;

import com.chad.library.a.a.c.BaseData;
import com.common.data.GameInfo;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

/** A game row (GameListItemHolder): the game, its rank, and what a click on it or its download button reports. */
public class GameItem extends BaseData {
    private final GameInfo.SoftInfo soft;
    private int style;
    private int rank;
    private View.OnClickListener onItemClickListener;
    private View.OnClickListener onButtonClickListener;
    private DownloadProgressBar.DownloadProgressListener downloadListener;
    /**
     * Defaults to 20002, the same value LeaderboardData returns; change it with setViewType before
     * the row reaches the list.
     */
    private int viewType = 20002;

    public GameItem(GameInfo.SoftInfo soft) {
        this.soft = soft;
    }

    public GameInfo.SoftInfo getSoft() {
        return soft;
    }

    /** 1: a ranked row. */
    public int getStyle() {
        return style;
    }

    public GameItem setStyle(int style) {
        this.style = style;
        return this;
    }

    public int getRank() {
        return rank;
    }

    public GameItem setRank(int rank) {
        this.rank = rank;
        return this;
    }

    public View.OnClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public GameItem setOnItemClickListener(View.OnClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public View.OnClickListener getOnButtonClickListener() {
        return onButtonClickListener;
    }

    public GameItem setOnButtonClickListener(View.OnClickListener listener) {
        onButtonClickListener = listener;
        return this;
    }

    public DownloadProgressBar.DownloadProgressListener getDownloadListener() {
        return downloadListener;
    }

    /** Hears taps on the row's download button. */
    public GameItem setDownloadListener(DownloadProgressBar.DownloadProgressListener listener) {
        downloadListener = listener;
        return this;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Unlike the other setters this one returns void, so it cannot be chained.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemType() {
        return viewType;
    }
}
