/*
 * Stand-in for the maker's utility library (com.xxlib): string formatting.
 */
package com.xxlib.utils;

import java.util.Locale;

public final class StringUtils {
    private StringUtils() { }

    public static String format(String format, Object[] args) {
        return String.format(Locale.US, format, args);
    }
}
