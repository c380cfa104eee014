package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.data.GameInfo;
import android.app.Activity;

import com.ll.llgame.init.PageJumper;

/**
 * How many activities the game has: a tap opens their list.
 */
public class ExtraInfoWidget extends TextView implements WidgetContract.DetailWidget {
    public ExtraInfoWidget(Context context) {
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
        setOnClickListener(v -> PageJumper.INSTANCE.openGameActivity((Activity) getContext(), softData.getId()));
    }

    @Override
    public void setSoftDataEx(GameInfo.SoftDataEx softDataEx) {
        setText(softDataEx.getExtraCount() + "个活动");
    }
}
