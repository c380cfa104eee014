package com.ll.llgame.module.game_detail.widget.serverremind;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.data.GameInfo;
import com.ll.llgame.module.game_detail.widget.WidgetContract;

/**
 * The game's reservation, told by its description.
 */
public class ReservedWidget extends TextView implements WidgetContract.DetailWidget {
    public ReservedWidget(Context context) {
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
        setText(softDataEx.getReservationInfo().getDescription());
    }
}
