package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.data.GameInfo;

/**
 * A detail-page widget that is one line of text, the page's width; each widget fills it from the
 * data it reads.
 */
public abstract class TextDetailWidget extends TextView implements WidgetContract.DetailWidget {
    public TextDetailWidget(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public ViewGroup.LayoutParams getViewLayoutParams() {
        return new LinearLayout.LayoutParams(-1, -2);
    }

    @Override
    public void setHost(WidgetContract.WidgetHost host) {
        WidgetContract.DetailWidget.Impl.bindHost(this, host);
    }

    @Override
    public void setSoftData(GameInfo.SoftInfo softData) {
    }

    @Override
    public void setSoftDataEx(GameInfo.SoftDataEx softDataEx) {
    }
}
