/*
 * Stand-in for the maker's utility library (com.xxlib): the name of the running process.
 */
package com.xxlib.utils;

import android.app.Application;

public final class ProcessUtils {
    private ProcessUtils() { }

    public static String getProcessName() {
        return Application.getProcessName();
    }
}
