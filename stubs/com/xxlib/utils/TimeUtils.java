/*
 * Stand-in for the maker's utility library (com.xxlib): the current time in milliseconds.
 */
package com.xxlib.utils;

public final class TimeUtils {
    private TimeUtils() { }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
