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
}
