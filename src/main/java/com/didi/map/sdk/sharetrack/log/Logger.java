/*
 * Writes each message at debug level under one fixed log tag.
 */
package com.didi.map.sdk.sharetrack.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "ShareTrack";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
