/*
 * Stand-in for the maker's utility library (com.xxlib), which no registry serves: the application
 * context, set once at start by InitManager.
 */
package com.xxlib.utils;

import android.app.Application;
import android.content.Context;

public final class AppContext {
    private static Application application;

    private AppContext() { }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static String getPackageName() {
        return application.getPackageName();
    }
}
