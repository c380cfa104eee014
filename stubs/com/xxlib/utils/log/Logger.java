/*
 * Stand-in for the maker's utility library (com.xxlib): the app's logger, on android.util.Log.
 */
package com.xxlib.utils.log;

import android.util.Log;

public final class Logger {
    private Logger() { }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
