package com.didi.nav.sdk.common.utils;

import android.util.Log;

/** Info and error log of the nav SDK. */
public final class NavLogger {

    private NavLogger() {
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
