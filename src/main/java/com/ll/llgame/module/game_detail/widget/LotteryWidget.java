package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.data.GameInfo;
import com.ll.llgame.init.PageJumper;

/**
 * The reservation lottery of the game: a tap opens its page.
 */
public class LotteryWidget extends TextView implements WidgetContract.DetailWidget {
    public LotteryWidget(Context context) {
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
        String url = softDataEx.getReservationInfo().getLotteryUrl();
        setText("预约抽奖");
        setOnClickListener(v -> PageJumper.openWebPage(getContext(), "预约抽奖", url));
    }
}
