/*
 * A text widget that shows a count from the extra data with a fixed suffix, and on a tap opens the
 * game's activity page by game id.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;

import com.common.data.GameInfo;
import android.app.Activity;

import com.ll.llgame.init.PageJumper;

/**
 * How many activities the game has: a tap opens their list.
 */
public class ExtraInfoWidget extends TextDetailWidget {
    public ExtraInfoWidget(Context context) {
        super(context);
    }

    @Override
    public void setSoftData(GameInfo.SoftInfo softData) {
        // The cast requires that the widget was created with an Activity as its context, or the
        // tap throws ClassCastException.
        setOnClickListener(v -> PageJumper.INSTANCE.openGameActivity((Activity) getContext(), softData.getId()));
    }

    @Override
    public void setSoftDataEx(GameInfo.SoftDataEx softDataEx) {
        setText(softDataEx.getExtraCount() + "个活动");
    }
}
