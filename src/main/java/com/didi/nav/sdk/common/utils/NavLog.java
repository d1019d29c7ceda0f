/*
 * Static wrappers over android.util.Log, with several names for each level: log, i and info write
 * with Log.i, debug goes through d to Log.d, and e and error write with Log.e.
 */
package com.didi.nav.sdk.common.utils;

import android.util.Log;

public final class NavLog {

    private NavLog() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
