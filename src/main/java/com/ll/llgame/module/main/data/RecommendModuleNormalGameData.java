/*
 * One game listed in a row inside a game module, with a listener for a click on it and one for its
 * download progress bar. RecommendModuleData keeps these in normalList, apart from the large games
 * in bannerList. The setters return this.
 */
package com.ll.llgame.module.main.data;

import android.view.View;

import com.common.data.GameInfo;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

/**
 * A game of a module shown in a row.
 */
public class RecommendModuleNormalGameData {
    private GameInfo.SoftInfo soft;
    private View.OnClickListener clickListener;
    /**
     * Null until setProgressListener is called.
     */
    private DownloadProgressBar.DownloadProgressListener progressListener;

    public RecommendModuleNormalGameData setSoft(GameInfo.SoftInfo soft) {
        this.soft = soft;
        return this;
    }

    public GameInfo.SoftInfo getSoft() {
        return soft;
    }

    public RecommendModuleNormalGameData setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public RecommendModuleNormalGameData setProgressListener(DownloadProgressBar.DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public DownloadProgressBar.DownloadProgressListener getProgressListener() {
        return progressListener;
    }
}
