package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.data.GameInfo;

/**
 * The game's name and package size on the detail page.
 */
public class BaseInfoWidget extends TextView implements WidgetContract.DetailWidget {
    public BaseInfoWidget(Context context) {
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
        setText(String.format("%s  %.1fM", softData.getBase().getAppName(), softData.getBase().getFileSize() / 1048576f));
    }

    @Override
    public void setSoftDataEx(GameInfo.SoftDataEx softDataEx) {
    }
}
