/*
 * Stand-in for the maker's utility library (com.xxlib): string formatting.
 */
package com.xxlib.utils;

import android.text.Html;

import java.util.Locale;

public final class StringUtils {
    private StringUtils() { }

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    public static CharSequence fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
