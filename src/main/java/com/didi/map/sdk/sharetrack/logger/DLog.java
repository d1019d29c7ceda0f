/*
 * Static helper that writes debug lines under one fixed log tag.
 */
package com.didi.map.sdk.sharetrack.logger;

import android.util.Log;

public class DLog {
    private static final String TAG = "ShareTrack";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
