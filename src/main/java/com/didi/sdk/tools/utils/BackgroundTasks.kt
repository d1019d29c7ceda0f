package com.didi.sdk.tools.utils

/**
 * Runs work off the main thread.
 */
object BackgroundTasks {

    @JvmStatic
    fun runAsync(task: () -> Unit) {
        ThreadUtils.runOnWorker(Runnable(task))
    }
}
