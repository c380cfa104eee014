/*
 * Stand-in for the maker's utility library (com.xxlib): screen sizes and dp to px.
 */
package com.xxlib.utils;

import android.content.Context;

public final class DimenUtils {
    private DimenUtils() { }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return dpToPx(AppContext.getContext(), dp);
    }

    public static int getScreenWidth() {
        return AppContext.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
