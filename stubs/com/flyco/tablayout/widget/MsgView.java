/*
 * Stand-in for the tab-layout library (com.flyco.tablayout): the badge beside a tab title.
 */
package com.flyco.tablayout.widget;

import android.content.Context;
import android.widget.TextView;

public class MsgView extends TextView {
    /**
     * Only stored; the library's MsgView also redraws its background with them.
     */
    private int strokeColor;
    private int strokeWidth;

    public MsgView(Context context) {
        super(context);
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
