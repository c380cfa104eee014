package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.data.GameInfo;

/**
 * The game can be shared; its label tells that the user has a rebate.
 */
public class ShareWidget extends TextView implements WidgetContract.DetailWidget {
    public ShareWidget(Context context) {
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

    private boolean labelVisual;

    /** Shows or hides the rebate label. */
    public void setLabelVisual(boolean visual) {
        labelVisual = visual;
        setText(visual ? "分享 · 返利" : "分享");
    }

    @Override
    public void setSoftData(GameInfo.SoftInfo softData) {
        setLabelVisual(labelVisual);
    }

    @Override
    public void setSoftDataEx(GameInfo.SoftDataEx softDataEx) {
    }
}
