/*
 * A text view styled as an overlay, with centred white text on translucent black. A tap only posts
 * a close event on the default EventBus, and the overlay's removal is left to that event's
 * subscriber.
 */
package com.ll.llgame.module.game_detail.widget.serverremind;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import com.ll.llgame.module.common.event.CommonEvents;

import org.greenrobot.eventbus.EventBus;

/**
 * The open-server reminder laid over the detail page; a tap closes it.
 */
public class OpenServerRemindView extends TextView {
    public OpenServerRemindView(Activity activity) {
        super(activity);
        setGravity(Gravity.CENTER);
        // 0xcc000000 is ARGB black at alpha 0xcc, 204 of 255, so the page behind shows through
        // slightly.
        setBackgroundColor(0xcc000000);
        setTextColor(0xffffffff);
        setOnClickListener(v -> EventBus.getDefault().post(new CommonEvents.CloseOpenServerRemindEvent()));
    }

    public void setGameInfo(long gameId, String appName) {
        // Only the app name is used, followed by a fixed suffix.
        setText(appName + " 开服提醒");
    }
}
