/*
 * Static wrappers over android.util.Log; every method except log(tag, msg) uses the tag
 * "SafetyGod". Several are aliases: log, d and debug log at debug level, i and info at info level,
 * and logException, e and error(Throwable) write the same error entry with the text "exception".
 */
package com.didi.safety.god.util;

import android.util.Log;

public final class DebugLog {
    private static final String TAG = "SafetyGod";

    private DebugLog() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, "exception", e);
    }

    /**
     * The only method that takes its own tag.
     */
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(Throwable e) {
        Log.e(TAG, "exception", e);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * Error level with a message only and no stack trace.
     */
    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(Throwable e) {
        Log.e(TAG, "exception", e);
    }
}
