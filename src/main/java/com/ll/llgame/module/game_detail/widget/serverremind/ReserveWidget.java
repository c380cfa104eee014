/*
 * A fixed-label text widget whose tap posts a show event for the open-server reminder on the
 * default EventBus.
 */
package com.ll.llgame.module.game_detail.widget.serverremind;

import android.content.Context;

import com.common.data.GameInfo;
import com.ll.llgame.module.common.event.CommonEvents;

import org.greenrobot.eventbus.EventBus;
import com.ll.llgame.module.game_detail.widget.TextDetailWidget;

/**
 * The open-server reminder entry: a tap shows the reminder over the page.
 */
public class ReserveWidget extends TextDetailWidget {
    public ReserveWidget(Context context) {
        super(context);
    }

    @Override
    public void setSoftData(GameInfo.SoftInfo softData) {
        setText("开服提醒");
        // The widget does not show anything itself; whoever subscribes to the event displays the
        // reminder.
        setOnClickListener(v -> EventBus.getDefault().post(new CommonEvents.ShowOpenServerRemindEvent()));
    }
}
