/*
 * Stand-in for the maker's utility library (com.xxlib): short toasts, always shown on the main
 * thread.
 */
package com.xxlib.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtil {
    private ToastUtil() { }

    public static void show(String text) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show());
    }

    public static void show(int resId) {
        show(AppContext.getContext().getString(resId));
    }
}
