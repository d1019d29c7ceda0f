/*
 * Writes navigation warnings to the Android log at WARN level, under one fixed tag.
 */
package com.didi.hawiinav.common.utils;

import android.util.Log;

/** Navigation log. */
public class NaviLog {
    private static final String TAG = "hawiinav";

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
