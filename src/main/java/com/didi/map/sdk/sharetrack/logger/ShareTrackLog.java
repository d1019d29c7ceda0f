package com.didi.map.sdk.sharetrack.logger;

import android.util.Log;

/** Log of the driver share-track bridge (new API). */
public class ShareTrackLog {
    private static final String TAG = "ShareTrack";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logWithArgs(String msg, Object[] args) {
        StringBuilder line = new StringBuilder(msg);
        for (Object arg : args) {
            line.append(arg);
        }
        Log.d(TAG, line.toString());
    }

    /** Frequent lines (location, status) go at a lower level. */
    public static void logWithFlag(String msg, Boolean frequent) {
        if (Boolean.TRUE.equals(frequent)) {
            Log.v(TAG, msg);
        } else {
            Log.d(TAG, msg);
        }
    }
}
