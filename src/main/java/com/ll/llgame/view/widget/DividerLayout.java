/*
 * A LinearLayout that, once setShowDivider(true) is called, paints a one-pixel light grey line
 * across its bottom edge.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A row that can draw a divider line along its bottom. */
public class DividerLayout extends LinearLayout {
    private final Paint paint = new Paint();
    private boolean showDivider;

    public DividerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout without a background normally skips onDraw; clearing this flag makes
        // onDraw run.
        setWillNotDraw(false);
        paint.setColor(0xFFEEEEEE);
    }

    public void setShowDivider(boolean show) {
        showDivider = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showDivider) {
            // The line covers the last pixel row, from getHeight() - 1 to getHeight(); children
            // are drawn after onDraw, so a child reaching the bottom covers it.
            canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), paint);
        }
    }
}
