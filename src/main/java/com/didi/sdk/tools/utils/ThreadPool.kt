package com.didi.sdk.tools.utils

/**
 * Runs a block on the app's worker thread.
 */
object ThreadPool {
    @JvmStatic
    fun execute(block: () -> Unit) = ThreadUtils.runOnWorker(Runnable { block() })
}
