package com.didi.map.sdk.sharetrack.log;

import android.util.Log;

/** Log of the driver share-track (sctx) controller. */
public class SctxLogger {
    private static final String TAG = "SctxDriver";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg, String arg) {
        Log.d(TAG, msg + arg);
    }

    /** Frequent lines (location, status) go at a lower level. */
    public static void log(String msg, boolean frequent) {
        if (frequent) {
            Log.v(TAG, msg);
        } else {
            Log.d(TAG, msg);
        }
    }
}
