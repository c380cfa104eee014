package com.ll.llgame.helper;

/** The texts the code writes in place, as shown on screen. */
public final class TextHelper {
    private TextHelper() { }

    public static String get(String text) {
        return text;
    }
}
