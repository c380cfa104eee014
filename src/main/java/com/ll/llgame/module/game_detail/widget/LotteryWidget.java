/*
 * A fixed-label text widget that, once given the extra data, opens the reservation's lottery URL
 * in a web page on a tap.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;

import com.common.data.GameInfo;
import com.ll.llgame.init.PageJumper;

/**
 * The reservation lottery of the game: a tap opens its page.
 */
public class LotteryWidget extends TextDetailWidget {
    public LotteryWidget(Context context) {
        super(context);
    }

    @Override
    public void setSoftDataEx(GameInfo.SoftDataEx softDataEx) {
        // The URL is captured when the extra data is set, so a tap opens the address from the
        // latest call.
        String url = softDataEx.getReservationInfo().getLotteryUrl();
        setText("预约抽奖");
        setOnClickListener(v -> PageJumper.openWebPage(getContext(), "预约抽奖", url));
    }
}
