/*
 * Runs blocks later on the main thread through one lazily created handler.
 */
package com.didi.onehybrid.util

import android.os.Handler
import android.os.Looper

object MainThread {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun post(block: () -> Unit) {
        handler.post(block)
    }
}
