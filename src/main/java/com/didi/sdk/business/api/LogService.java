/*
 * Writes business log messages to Android logcat through one shared instance, with overloads for
 * the debug, info, warning and error levels. Calls that take no tag use the default tag. Every
 * message passes through String.valueOf, so a null message is logged as the text "null" instead of
 * failing.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * 业务日志
 */
public class LogService {

    /**
     * Default tag for every overload that takes no tag.
     */
    private static final String TAG = "Business";

    private static final LogService INSTANCE = new LogService();

    public static LogService getInstance() {
        return INSTANCE;
    }

    /**
     * A second accessor that returns the same instance as getInstance.
     */
    public static LogService getLogger() {
        return INSTANCE;
    }

    /**
     * log is an alias for info under the default tag.
     */
    public void log(String msg) {
        info(TAG, msg);
    }

    public void debug(String msg) {
        debug(TAG, msg);
    }

    public void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void info(String msg) {
        info(TAG, msg);
    }

    public void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void info(String tag, String msg, Throwable t) {
        Log.i(tag, String.valueOf(msg), t);
    }

    public void warn(String tag, String msg, Throwable t) {
        Log.w(tag, String.valueOf(msg), t);
    }

    public void warning(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public void warning(String msg, Throwable t) {
        Log.w(TAG, String.valueOf(msg), t);
    }

    public void error(String msg) {
        error(TAG, msg);
    }

    public void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
