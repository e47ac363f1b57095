/*
 * Sends SDK log lines to Android's Log under one process-wide level that every caller shares. Each
 * method resolves its tag from any object, so callers may pass a String, a Class or themselves.
 */
package com.microblink.internal;

import android.util.Log;

/**
 * SDK logging. Debug and info lines are written only when the log level is {@link LogLevel#LOG_DEBUG}
 * (see {@code ReceiptSdk.debug(boolean)}); warnings and errors are always written.
 */
public final class Logger {

    public enum LogLevel {
        LOG_DEBUG,
        LOG_WARNINGS_AND_ERRORS
    }

    /**
     * Volatile so that a level set on one thread is seen by logging on the others; it starts at
     * warnings and errors only.
     */
    private static volatile LogLevel logLevel = LogLevel.LOG_WARNINGS_AND_ERRORS;

    private Logger() {
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    private static boolean debugEnabled() {
        return logLevel == LogLevel.LOG_DEBUG;
    }

    /**
     * A null tag gives "ReceiptSdk", a String is used as it is, a Class gives its simple name, and
     * any other object gives its class's simple name, so passing this logs under the calling
     * class.
     */
    private static String tag(Object tag) {
        if (tag == null) {
            return "ReceiptSdk";
        }
        if (tag instanceof String) {
            return (String) tag;
        }
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        return tag.getClass().getSimpleName();
    }

    public static void d(Object tag, String message) {
        if (debugEnabled()) {
            // String.valueOf turns a null message into the text "null".
            Log.d(tag(tag), String.valueOf(message));
        }
    }

    public static void i(Object tag, String message) {
        if (debugEnabled()) {
            Log.i(tag(tag), String.valueOf(message));
        }
    }

    public static void w(Object tag, String message) {
        Log.w(tag(tag), String.valueOf(message));
    }

    public static void e(Object tag, String message) {
        Log.e(tag(tag), String.valueOf(message));
    }

    public static void e(Object tag, String message, Throwable throwable) {
        Log.e(tag(tag), String.valueOf(message), throwable);
    }

    /**
     * Same output as the other three-argument overload, with the arguments in the other order.
     */
    public static void e(Object tag, Throwable throwable, String message) {
        Log.e(tag(tag), String.valueOf(message), throwable);
    }
}
