package com.ll.llgame.module.game_detail.widget.header;

import android.content.Context;

import com.common.data.GameInfo;
import com.ll.llgame.module.game_detail.widget.TextDetailWidget;

/**
 * The name line at the head of the detail page.
 */
public class HeaderWidget extends TextDetailWidget {
    public HeaderWidget(Context context) {
        super(context);
    }

    @Override
    public void setSoftData(GameInfo.SoftInfo softData) {
        setText(softData.getBase().getAppName());
    }
}
