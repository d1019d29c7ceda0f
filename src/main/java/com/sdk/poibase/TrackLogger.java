package com.sdk.poibase;

import android.util.Log;

/** Log of the poibase timing tracker. */
public final class TrackLogger {

    private TrackLogger() {
    }

    public static void log(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
