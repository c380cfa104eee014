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

    /** The view's height, or the height it wants while it has not been laid out. */
    public static int getViewHeight(View view) {
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredHeight();
    }
}
