package com.ll.llgame.view.widget.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.common.data.GameInfo;

/**
 * A game's download button. Its state (2001 not downloaded, 2002 downloading, 2004 paused, 2005
 * downloaded, 2007 installed) is told to the listener on every tap.
 */
public class DownloadProgressBar extends TextView implements View.OnClickListener {
    public interface DownloadProgressListener {
        void onClick(int state);
    }

    private DownloadProgressListener listener;
    private GameInfo.SoftInfo softData;
    private int state = 2001;

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
        refreshState();
    }

    public void setIsLargeBtn(boolean large) {
        setMinHeight(large ? Math.round(44 * getResources().getDisplayMetrics().density) : 0);
    }

    public void setButtonTextSize(int sp) {
        setTextSize(sp);
    }

    public void setOnProgressListener(DownloadProgressListener listener) {
        this.listener = listener;
    }

    public void bindSoftData(GameInfo.SoftInfo softData) {
        this.softData = softData;
        refreshState();
    }

    public int getState() {
        return state;
    }

    /** Shows the text of the current state. */
    public void refreshState() {
        setText(state == 2002 ? "下载中" : state == 2004 ? "继续" : state == 2005 ? "安装" : state == 2007 ? "打开" : "下载");
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(state);
        }
    }
}
