/*
 * Stand-in for the maker's utility library (com.xxlib.utils): view measuring.
 */
package com.xxlib.utils;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() { }

    /** The width the view wants when nothing limits it. */
    public static int measureWidth(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredWidth();
    }
}
