/*
 * Sends work to one of four thread pools or to the main-thread Handler, all shared singletons
 * built lazily on first use. Execute variants fire and forget, submit variants return a Future,
 * and schedule variants return a ScheduledFuture from the timed pool. Block posts to the main
 * thread use the block itself as the message token, so later removal must pass the same block
 * instance. Each pool names its threads with its tag and a counter starting at 1, e.g. "kf-io
 * thread - 1".
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.format.DateUtils
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class Schedulers {
    companion object {
        /**
         * Built from the main Looper, so it can be created from any thread; every main-thread post
         * and removal here goes through this one instance.
         */
        private val mainThread: Handler by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        internal fun mainThread(): Handler = mainThread

        private const val IO_TAG = "kf-io"
        private val NCPU = Runtime.getRuntime().availableProcessors()
        /**
         * Twice the processor count plus one, e.g. 4 cores give (4 shl 1) + 1 = 9.
         */
        private val MAX_POOL_SIZE = (NCPU shl 1) + 1
        private val diskIoThreadCount = AtomicInteger(1)
        /**
         * The LinkedBlockingQueue has no bound, so ThreadPoolExecutor queues tasks rather than
         * adding threads past the core size; at most NCPU IO tasks run at once.
         */
        private val diskIoExecutor: ThreadPoolExecutor by lazy {
            ThreadPoolExecutor(
                    NCPU,
                    MAX_POOL_SIZE,
                    5L,
                    TimeUnit.SECONDS,
                    LinkedBlockingQueue<Runnable>()
            ) { r -> Thread(r, String.format("$IO_TAG thread - %d", diskIoThreadCount.getAndIncrement())) }
        }

        @JvmStatic
        internal fun diskIO(): ThreadPoolExecutor = diskIoExecutor

        private const val EXECUTOR_TAG = "kf-executor"
        private val executorThreadCount = AtomicInteger(1)
        /**
         * Sized like the IO pool but with its own queue, so general tasks never wait behind IO
         * tasks.
         */
        private val executor: ThreadPoolExecutor by lazy {
            ThreadPoolExecutor(
                    NCPU,
                    MAX_POOL_SIZE,
                    5L,
                    TimeUnit.SECONDS,
                    LinkedBlockingQueue<Runnable>()
            ) { r -> Thread(r, String.format("$EXECUTOR_TAG thread - %d", executorThreadCount.getAndIncrement())) }
        }

        @JvmStatic
        internal fun executor(): ThreadPoolExecutor = executor

        /**
         * Multi-threaded executor for delayed and periodic tasks.
         */
        private const val SCHEDULED_TAG = "kf-schedule"
        private val scheduledThreadCount = AtomicInteger(1)
        /**
         * Keeps NCPU core threads; every delay and period passed below is in milliseconds.
         */
        private val scheduled: ScheduledThreadPoolExecutor by lazy {
            ScheduledThreadPoolExecutor(
                    NCPU
            ) { r -> Thread(r, String.format("$SCHEDULED_TAG thread - %d", scheduledThreadCount.getAndIncrement())) }
        }

        @JvmStatic
        internal fun scheduledExecutor(): ScheduledThreadPoolExecutor = scheduled

        private const val SEQUENCE_TAG = "kf-sequence"
        private val sequenceThreadCount = AtomicInteger(1)
        private val sequence: ExecutorService by lazy {
            // Core size 1 with an unbounded queue means no second thread is ever started, so tasks
            // run one at a time in submission order.
            ThreadPoolExecutor(
                    1,
                    MAX_POOL_SIZE,
                    5L,
                    TimeUnit.SECONDS,
                    LinkedBlockingQueue<Runnable>()
            ) { r -> Thread(r, String.format("$SEQUENCE_TAG thread - %d", sequenceThreadCount.getAndIncrement())) }
        }

        @JvmStatic
        internal fun sequence(): ExecutorService = sequence

        /**
         * Runs a general task on [executor].
         * This is just a shortcut of [executor].[ExecutorService.execute]
         */
        @JvmStatic
        fun execute(r: Runnable): Unit? = executor.execute(r)

        /**
         * Shortcut of [execute] for a function block
         */
        @JvmStatic
        fun execute(block: () -> Unit) {
            execute(Runnable(block))
        }

        /**
         * Posts [r] to the main thread without delay.
         */
        @JvmStatic
        fun executeOnMainThread(r: Runnable): Boolean? = executeOnMainThreadDelay(r, 0L)

        /**
         * The block overload wraps the block in a new Runnable on each call, passes the block as
         * token, and clamps the delay, e.g. null or -20 gives uptimeMillis() + 0.
         */
        @JvmStatic
        fun executeOnMainThread(block: () -> Unit): Boolean = executeOnMainThreadDelay(block, 0L)

        /**
         * Posts [r] to the main thread, delayed by [delay] milliseconds when it is positive.
         *
         * Returns the result of [Handler.post]/[Handler.postDelayed].
         */
        @JvmStatic
        @JvmOverloads
        fun executeOnMainThreadDelay(r: Runnable, delay: Long? = 0L): Boolean? {
            // A null or non-positive delay becomes an immediate post; e.g. delay 300 runs about
            // 300 ms later.
            return if (delay == null || delay <= 0L) mainThread.post(r) else mainThread.postDelayed(r, delay)
        }

        /**
         * Shortcut of [executeOnMainThreadDelay] for a function block
         */
        @JvmStatic
        @JvmOverloads
        fun executeOnMainThreadDelay(block: () -> Unit, delay: Long? = 0L): Boolean
                = mainThread.postAtTime(Runnable(block), block, SystemClock.uptimeMillis() + maxOf(delay ?: 0L, 0L))

        @JvmStatic
        fun executeOnceOnMainThread(r: Runnable): Boolean? = executeOnceOnMainThreadDelay(r, 0L)

        @JvmStatic
        fun executeOnceOnMainThread(block: () -> Unit): Boolean? = executeOnceOnMainThreadDelay(block, 0L)

        /**
         * Drops any pending post of [r] before posting it again, so it is queued at most once.
         */
        @JvmStatic
        @JvmOverloads
        fun executeOnceOnMainThreadDelay(r: Runnable, delay: Long? = 0L): Boolean? {
            // Matches this exact Runnable instance, so a pending run is replaced and its delay
            // restarts instead of a second copy being queued.
            mainThread.removeCallbacks(r)
            return executeOnMainThreadDelay(r, delay)
        }

        @JvmStatic
        @JvmOverloads
        fun executeOnceOnMainThreadDelay(block: () -> Unit, delay: Long? = 0L): Boolean? {
            // Each block post wraps the block in a fresh Runnable, so removal matches by token; a
            // different lambda instance with the same body is not removed.
            mainThread.removeCallbacksAndMessages(block)
            return executeOnMainThreadDelay(block, delay)
        }

        /**
         * An exception thrown by r reaches the worker thread's uncaught-exception handler, unlike
         * the submit variants.
         */
        @JvmStatic
        fun executeOnDiskIO(r: Runnable): Unit? = diskIoExecutor.execute(r)

        @JvmStatic
        fun executeOnDiskIO(block: () -> Unit) {
            executeOnDiskIO(Runnable(block))
        }

        /**
         * Submits an IO task to [diskIoExecutor].
         */
        @JvmStatic
        fun submitOnDiskIO(r: Runnable): Future<*>? = diskIoExecutor.submit(r)

        /**
         * submit catches the task's exception; Future.get rethrows it wrapped in
         * ExecutionException.
         */
        @JvmStatic
        fun submitOnDiskIO(block: () -> Unit): Future<*> = diskIoExecutor.submit(Runnable(block))

        @JvmStatic
        fun <T> submitOnDiskIO(c: Callable<T>): Future<T>? = diskIoExecutor.submit(c)

        /**
         * Runs a task on [sequence], which handles its tasks one after another.
         * It just simply is the shortcut of [sequence].[ExecutorService.execute]
         *
         * See also [submitSequencely]
         */
        @JvmStatic
        fun executeSequencely(r: Runnable): Unit? = sequence.execute(r)

        /**
         * Shortcut of [executeSequencely] for a function block
         */
        @JvmStatic
        fun executeSequencely(block: () -> Unit) {
            // This block starts only after every task queued on the sequence pool before it has
            // finished.
            executeSequencely(Runnable(block))
        }

        /**
         * Submits a task to [sequence]; the returned [Future] tells when it is done.
         */
        @JvmStatic
        fun submitSequencely(r: Runnable): Future<*>? = sequence.submit(r)

        /**
         * Submits a task to [sequence]; the returned [Future] tells when it is done.
         */
        @JvmStatic
        fun submitSequencely(block: () -> Unit): Future<*> = sequence.submit(Runnable(block))

        /**
         * Submits a [Callable] to [sequence]; the returned [Future] holds its result.
         */
        @JvmStatic
        fun <T> submitSequencely(c: Callable<T>): Future<T>? = sequence.submit(c)

        /**
         * Removes pending posts of [r] from the main thread.
         */
        @JvmStatic
        fun removeTaskFromMainThread(r: Runnable): Unit? = mainThread.removeCallbacks(r)

        @JvmStatic
        fun removeTaskFromMainThread(block: () -> Unit) {
            // Clears every callback and message whose token is this block, including posts from
            // the block overloads of executeOnMainThreadDelay.
            mainThread.removeCallbacksAndMessages(block)
        }

        /** See [ExecutorService.submit] */
        @JvmStatic
        fun submit(r: Runnable): Future<*>? = executor.submit(r)

        /** See [ExecutorService.submit] */
        @JvmStatic
        fun submit(block: () -> Unit): Future<*> = executor.submit(Runnable(block))

        /** See [ExecutorService.submit] */
        @JvmStatic
        fun <T> submit(c: Callable<T>): Future<T>? = executor.submit(c)

        /** Returns [timeMs], but never less than a quarter of a minute. */
        @JvmStatic
        fun pollingWithMinTimeMillis(timeMs: Long) = maxOf(DateUtils.MINUTE_IN_MILLIS / 4, timeMs)

        /** See [java.util.concurrent.ScheduledExecutorService.schedule]  */
        @JvmStatic
        fun scheduleWithDelay(runnable: Runnable, delayInMillis: Long): ScheduledFuture<*> {
            // The delay counts from this call; zero or negative lets the task run at once.
            return scheduled.schedule(runnable, delayInMillis, TimeUnit.MILLISECONDS)
        }

        @JvmStatic
        fun <V> scheduleWithDelay(callable: Callable<V>, delayInMillis: Long): ScheduledFuture<V> {
            return scheduled.schedule(callable, delayInMillis, TimeUnit.MILLISECONDS)
        }

        @JvmStatic
        fun <V> scheduleWithDelay(command: () -> V, delayInMillis: Long): ScheduledFuture<V> {
            // Wrapping the block in a Callable keeps its return value for get() on the returned
            // future.
            return scheduled.schedule(Callable(command), delayInMillis, TimeUnit.MILLISECONDS)
        }

        /** See [java.util.concurrent.ScheduledExecutorService.scheduleAtFixedRate]  */
        @JvmStatic
        fun scheduleAtFixedRate(runnable: Runnable, initialDelayInMillis: Long, periodInMillis: Long): ScheduledFuture<*> {
            // Runs are spaced from each start, e.g. initial 1000 and period 5000 aim at 1 s, 6 s,
            // 11 s; a slow run delays the next instead of overlapping it, a run that throws stops
            // all later runs, and a non-positive period throws IllegalArgumentException.
            return scheduled.scheduleAtFixedRate(runnable, initialDelayInMillis, periodInMillis, TimeUnit.MILLISECONDS)
        }

        @JvmStatic
        fun scheduleAtFixedRate(command: () -> Unit, initialDelayInMillis: Long, periodInMillis: Long): ScheduledFuture<*> {
            return scheduled.scheduleAtFixedRate(command, initialDelayInMillis, periodInMillis, TimeUnit.MILLISECONDS)
        }

        /** See [java.util.concurrent.ScheduledExecutorService.scheduleWithFixedDelay]  */
        @JvmStatic
        fun scheduleWithFixedDelay(runnable: Runnable, initialDelayInMillis: Long, delayInMillis: Long): ScheduledFuture<*> {
            // The delay counts from the end of each run, e.g. a 2 s run with delay 5000 starts the
            // next 7 s after the previous start.
            return scheduled.scheduleWithFixedDelay(runnable, initialDelayInMillis, delayInMillis, TimeUnit.MILLISECONDS)
        }

        @JvmStatic
        fun scheduleWithFixedDelay(command: () -> Unit, initialDelayInMillis: Long, delayInMillis: Long): ScheduledFuture<*> {
            return scheduled.scheduleWithFixedDelay(command, initialDelayInMillis, delayInMillis, TimeUnit.MILLISECONDS)
        }
    }
}
