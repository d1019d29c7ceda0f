/*
 * Routes the SDK's log messages to a caller-installed LogDelegate when one is set, and otherwise
 * to android.util.Log, always under one fixed tag.
 */
package com.lorretro.libdynamic.log

import android.util.Log

object DynamicLogger {

    /**
     * Set by the host app. While it is null, every message goes to Logcat; assigning it redirects
     * all later calls.
     */
    var logDelegate: LogDelegate? = null

    private const val TAG = "[跨端SDK] -> "

    /**
     * Prepends the tag and a space to the receiver string.
     */
    internal fun String.formatAsBDLog(): String {
        return "$TAG $this"
    }

    internal fun i(msg: String, tr: Throwable? = null) {
        // The delegate call yields Unit, never null, so Log.i runs only when logDelegate is null.
        // The same holds in d, w and e.
        logDelegate?.i(TAG, msg, tr) ?: Log.i(TAG, msg, tr)
    }

    internal fun d(msg: String, tr: Throwable? = null) {
        logDelegate?.d(TAG, msg, tr) ?: Log.d(TAG, msg, tr)
    }

    internal fun w(msg: String, tr: Throwable? = null) {
        logDelegate?.w(TAG, msg, tr) ?: Log.w(TAG, msg, tr)
    }

    internal fun e(msg: String, tr: Throwable? = null) {
        logDelegate?.e(TAG, msg, tr) ?: Log.e(TAG, msg, tr)
    }

    /**
     * 用于将log信息回调给调用方
     */
    interface LogDelegate {
        fun i(tag: String?, msg: String? = null, tr: Throwable? = null)
        fun d(tag: String?, msg: String? = null, tr: Throwable? = null)
        fun w(tag: String?, msg: String? = null, tr: Throwable? = null)
        fun e(tag: String?, msg: String? = null, tr: Throwable? = null)
    }
}
