/*
 * Routes runnables to three lazily created targets: a main-thread Handler, an unbounded cached
 * thread pool for general work and a single-thread executor for disk work. Most other methods are
 * aliases of runOnMain, postDelayed or runOnWorker.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs work on the main thread or on background threads.
 */
object ThreadUtils {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val worker: ExecutorService by lazy { Executors.newCachedThreadPool() }
    /**
     * A single thread, so disk tasks run one at a time in submission order.
     */
    private val diskIo: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /** Runs [r] on the main thread: at once when already there, else posted. */
    @JvmStatic
    fun runOnMain(r: Runnable) {
        // On the main thread r has finished before this returns; from other threads it runs later.
        if (isMainThread()) r.run() else mainHandler.post(r)
    }

    @JvmStatic
    fun runOnUiThread(r: Runnable) = runOnMain(r)

    @JvmStatic
    fun runOnUi(r: Runnable) = runOnMain(r)

    @JvmStatic
    fun post(r: Runnable) {
        // Always posts, even from the main thread, so r runs after the current message.
        mainHandler.post(r)
    }

    @JvmStatic
    fun postDelayed(r: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(r, delayMillis)
    }

    @JvmStatic
    fun postDelayed(delayMillis: Long, r: Runnable) = postDelayed(r, delayMillis)

    @JvmStatic
    fun runDelayed(r: Runnable, delayMillis: Long) = postDelayed(r, delayMillis)

    @JvmStatic
    fun removeCallbacks(r: Runnable) {
        // Only removes posts of r not yet run from this handler.
        mainHandler.removeCallbacks(r)
    }

    /** Runs [r] on a background thread. */
    @JvmStatic
    fun runOnWorker(r: Runnable) {
        worker.execute(r)
    }

    @JvmStatic
    fun execute(r: Runnable) = runOnWorker(r)

    @JvmStatic
    fun executeAsync(r: Runnable) = runOnWorker(r)

    @JvmStatic
    fun runOnIo(r: Runnable) {
        diskIo.execute(r)
    }

    @JvmStatic
    fun getDiskIoExecutor(): ExecutorService = diskIo

    /** The background executor. */
    object Background {
        @JvmStatic
        fun execute(r: Runnable) = runOnWorker(r)
    }
}
