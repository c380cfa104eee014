/*
 * Stand-in for the maker's utility library (com.xxlib): ends the app's process.
 */
package com.xxlib.utils;

import android.app.Activity;
import android.os.Process;

public final class ActivityUtils {
    private ActivityUtils() { }

    public static void killProcess(Activity activity, String packageName) {
        activity.finishAffinity();
        Process.killProcess(Process.myPid());
    }
}
