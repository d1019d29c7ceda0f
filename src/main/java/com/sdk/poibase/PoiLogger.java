/*
 * Writes every message to logcat at debug level, with no switch.
 */
package com.sdk.poibase;

import android.util.Log;

public class PoiLogger {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
