package com.ll.llgame.helper;

import java.util.Locale;

/** Prices as text. */
public final class PriceFormat {
    private PriceFormat() { }

    /** The amount with two decimals. */
    public static String format(float amount) {
        return format(amount, 2);
    }

    /** The amount with the given number of decimals: format(12.5f, 2) is "12.50". */
    public static String format(float amount, int decimals) {
        return String.format(Locale.US, "%." + decimals + "f", amount);
    }
}
