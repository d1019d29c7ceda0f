/*
 * Writes debug-level lines to Logcat under the tag AudioRecorder. The class cannot be
 * instantiated.
 */
package com.didi.sdk.audiorecorder.utils;

import android.util.Log;

/**
 * 录音库的日志
 */
public final class AudioLog {

    private static final String TAG = "AudioRecorder";

    private AudioLog() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
