/*
 * Stand-in for the maker's utility library (com.xxlib): numbers as text.
 */
package com.xxlib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class NumberUtils {
    private NumberUtils() { }

    /** Up to two decimals, no trailing zeros: 35.0 is "35", 12.5 is "12.5". */
    public static String formatFloat(float value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
