/*
 * A restartable countdown driven by a main-thread Handler. start fixes an end time on the
 * elapsed-realtime clock, and one Runnable re-posts itself, working out the time left from that
 * end time on each run.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A countdown on the main thread: [onZeroTimeTick] when it starts, [onTick] every interval, [onFinish] at the end.
 */
abstract class LocalCountDownTimer(private val millisInFuture: Long, private val countDownInterval: Long) {

    private val handler = Handler(Looper.getMainLooper())
    private var stopTimeInFuture = 0L

    var isRunning: Boolean = false
        private set

    private val tick = object : Runnable {
        override fun run() {
            val millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime()
            if (millisLeft <= 0) {
                isRunning = false
                onFinish()
            } else {
                onTick(millisLeft)
                // The next wait is capped at what remains; e.g. with 1200 ms left and a 1000 ms
                // interval it waits 1000, ticks with about 200, waits 200, then finishes.
                handler.postDelayed(this, minOf(millisLeft, countDownInterval))
            }
        }
    }

    fun start(): LocalCountDownTimer {
        // Dropping any pending tick first means a restart never runs two chains at once.
        cancel()
        isRunning = true
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture
        onZeroTimeTick(millisInFuture)
        handler.postDelayed(tick, minOf(millisInFuture, countDownInterval))
        return this
    }

    fun cancel() {
        handler.removeCallbacks(tick)
        isRunning = false
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    open fun onZeroTimeTick(millisUntilFinished: Long) {
    }
}
