/*
 * Stand-in for the maker's default pictures (com.veltevio.basic_lib): a plain grey placeholder.
 */
package com.veltevio.basic_lib.util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class DefaultDrawables {
    private DefaultDrawables() { }

    public static Drawable getPlaceholder() {
        return new ColorDrawable(0xFFEEEEEE);
    }
}
