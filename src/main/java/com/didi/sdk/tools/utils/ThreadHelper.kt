package com.didi.sdk.tools.utils

/**
 * Runs work on the thread it must run on.
 */
object ThreadHelper {

    val instance: ThreadHelper get() = this

    /** Runs [block] on a worker thread. */
    fun runOnWorkerThread(block: () -> Unit) = ThreadUtils.runOnWorker(Runnable(block))

    /** Runs [block] on the main thread: at once when already there, else posted. */
    @JvmStatic
    fun runMust(block: () -> Unit) = ThreadUtils.runOnMain(Runnable(block))
}
