package com.ll.llgame.module.game_detail.widget.serverremind;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.data.GameInfo;
import com.ll.llgame.module.common.event.CommonEvents;

import org.greenrobot.eventbus.EventBus;
import com.ll.llgame.module.game_detail.widget.WidgetContract;

/**
 * The open-server reminder entry: a tap shows the reminder over the page.
 */
public class ReserveWidget extends TextView implements WidgetContract.DetailWidget {
    public ReserveWidget(Context context) {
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
        setText("开服提醒");
        setOnClickListener(v -> EventBus.getDefault().post(new CommonEvents.ShowOpenServerRemindEvent()));
    }

    @Override
    public void setSoftDataEx(GameInfo.SoftDataEx softDataEx) {
    }
}
