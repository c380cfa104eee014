package com.ll.llgame.module.game_detail.widget;

import android.content.Context;

import com.common.data.GameInfo;

/**
 * The game can be shared; its label tells that the user has a rebate.
 */
public class ShareWidget extends TextDetailWidget {
    public ShareWidget(Context context) {
        super(context);
    }

    private boolean labelVisual;

    /** Shows or hides the rebate label. */
    public void setLabelVisual(boolean visual) {
        labelVisual = visual;
        setText(visual ? "分享 · 返利" : "分享");
    }

    @Override
    public void setSoftData(GameInfo.SoftInfo softData) {
        setLabelVisual(labelVisual);
    }
}
