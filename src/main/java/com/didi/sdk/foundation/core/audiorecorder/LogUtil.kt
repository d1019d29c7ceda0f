/*
 * One shared logger that writes each message at info level to logcat under the tag AudioRecord.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.util.Log

/**
 * Logger of the trip audio recording.
 */
object LogUtil {
    private val logger = Logger()

    @JvmStatic
    fun getLogger(): Logger = logger

    class Logger {
        fun info(msg: String) {
            Log.i("AudioRecord", msg)
        }
    }
}
