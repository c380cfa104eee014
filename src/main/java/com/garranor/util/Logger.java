package com.garranor.util;

import android.util.Log;

import com.garranor.loader.core.LibraryConfig;

/**
 * 打印日志工具类
 */
public final class Logger {

    /**
     * volatile so a switch made on one thread is seen by logging calls on other threads.
     */
    private static volatile boolean debugEnabled;
    private static volatile boolean loggingEnabled = true;

    /**
     * Enables debug logs.
     *
     * @see Logger#debug(String, Object...)
     */
    public static void setDebugEnabled(boolean isEnabled) {
        debugEnabled = isEnabled;
    }

    /**
     * Enables or disables logs globally.
     */
    public static void setLoggingEnabled(boolean isEnabled) {
        loggingEnabled = isEnabled;
    }

    /**
     * Logs a debug message with optional arguments.
     *
     * @see Log#d(String, String)
     */
    public static void debug(String message, Object... args) {
        // Debug output needs both this flag and loggingEnabled; the other levels only check
        // loggingEnabled.
        if (debugEnabled) {
            printLog(Log.DEBUG, null, message, args);
        }
    }

    /**
     * Logs an info message with optional arguments.
     *
     * @see Log#i(String, String)
     */
    public static void info(String message, Object... args) {
        printLog(Log.INFO, null, message, args);
    }

    /**
     * Logs a warning message with optional arguments.
     *
     * @see Log#w(String, String)
     */
    public static void warn(String message, Object... args) {
        printLog(Log.WARN, null, message, args);
    }

    /**
     * Logs an Exception.
     *
     * @see Log#e(String, String, Throwable)
     */
    public static void logException(Throwable ex) {
        printLog(Log.ERROR, ex, null);
    }

    /**
     * Logs an error message with optional arguments.
     *
     * @see Log#e(String, String)
     */
    public static void logError(String message, Object... args) {
        printLog(Log.ERROR, null, message, args);
    }

    private static void printLog(int priority, Throwable exception, String message, Object... args) {
        if (!loggingEnabled) {
            return;
        }

        // The message is used as a format string only when arguments are given, so a literal '%'
        // without arguments prints unchanged. With arguments it must match them or String.format
        // throws.
        if (args.length > 0) {
            message = String.format(message, args);
        }

        if (exception != null) {
            if (message == null) {
                message = exception.getMessage();
            }
            // String.format writes a null message as "null", so an exception without a message
            // still logs its stack trace.
            message = String.format("%1$s\n%2$s", message, Log.getStackTraceString(exception));
        }

        Log.println(priority, LibraryConfig.TAG, message);
    }
}
