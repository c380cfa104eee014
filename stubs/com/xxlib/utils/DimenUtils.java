/*
 * Stand-in for the maker's utility library (com.xxlib): screen sizes and dp to px.
 */
package com.xxlib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public final class DimenUtils {
    private DimenUtils() { }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return dpToPx(AppContext.getContext(), dp);
    }

    public static float spToPx(Resources res, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, res.getDisplayMetrics());
    }

    public static int getScreenWidth() {
        return AppContext.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return AppContext.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static float getDensity() {
        return AppContext.getContext().getResources().getDisplayMetrics().density;
    }
}
