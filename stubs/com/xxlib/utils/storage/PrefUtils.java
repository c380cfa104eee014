/*
 * Stand-in for the maker's utility library (com.xxlib): the app's preferences, one
 * SharedPreferences file.
 */
package com.xxlib.utils.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.xxlib.utils.AppContext;

public final class PrefUtils {
    private PrefUtils() { }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("xx_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
