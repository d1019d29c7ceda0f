/*
 * Writes messages to Android's log at debug, info, warn or error level, each under the tag fixed
 * at construction.
 */
package com.didi.sdk.logging;

import android.util.Log;

/**
 * A named log channel; messages go to logcat under "module/name".
 */
public class Logger {

    private final String tag;

    Logger(String name, String module) {
        this.tag = module + "/" + name;
    }

    public void debug(String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    public void info(String msg, Object... args) {
        Log.i(tag, format(msg, args));
    }

    public void warn(String msg, Object... args) {
        Log.w(tag, format(msg, args));
    }

    public void error(String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    /**
     * Without arguments msg skips String.format, so a stray % can't throw there; a null msg
     * becomes "null".
     */
    private static String format(String msg, Object[] args) {
        return args == null || args.length == 0 ? String.valueOf(msg) : String.format(msg, args);
    }
}
