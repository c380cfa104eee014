package com.ll.llgame.module.game_detail.widget.header;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.data.GameInfo;
import com.ll.llgame.module.game_detail.widget.WidgetContract;

/**
 * The name line at the head of the detail page.
 */
public class HeaderWidget extends TextView implements WidgetContract.DetailWidget {
    public HeaderWidget(Context context) {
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
        setText(softData.getBase().getName());
    }

    @Override
    public void setSoftDataEx(GameInfo.SoftDataEx softDataEx) {
    }
}
