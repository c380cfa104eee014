package com.ll.llgame.core.init;

/**
 * App-wide state flags.
 */
public final class AppState {
    /** An update check is under way. */
    public static boolean isChecking;

    private AppState() { }
}
