package com.ll.llgame.module.game_detail.widget;

import android.content.Context;

import com.common.data.GameInfo;

/**
 * The game's name and package size on the detail page.
 */
public class BaseInfoWidget extends TextDetailWidget {
    public BaseInfoWidget(Context context) {
        super(context);
    }

    @Override
    public void setSoftData(GameInfo.SoftInfo softData) {
        setText(String.format("%s  %.1fM", softData.getBase().getAppName(), softData.getBase().getFileSize() / 1048576f));
    }
}
