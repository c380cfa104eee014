package com.ll.llgame.module.game_detail.widget;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An image in a text line; alignment 2 centres it on the line. */
public class CenterImageSpan extends ImageSpan {
    public CenterImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }
}
