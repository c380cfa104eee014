/*
 * Stand-in for the maker's utility library (com.xxlib): the server's clock. Here the device's clock.
 */
package com.xxlib.utils;

public final class ServerTime {
    private ServerTime() { }

    /** Now, in ms. */
    public static long now() {
        return System.currentTimeMillis();
    }
}
