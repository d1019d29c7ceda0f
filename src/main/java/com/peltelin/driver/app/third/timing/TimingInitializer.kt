package com.peltelin.driver.app.third.timing

import android.app.Application
import android.os.SystemClock

/**
 * Marks when the app's start began, for the start-time report. Runs once.
 */
object TimingInitializer {

    private var startAt = 0L

    @JvmStatic
    @Synchronized
    fun initialize(app: Application) {
        if (startAt == 0L) startAt = SystemClock.elapsedRealtime()
    }

    /** Milliseconds since [initialize], or 0 before it. */
    @JvmStatic
    fun sinceStart(): Long = if (startAt == 0L) 0L else SystemClock.elapsedRealtime() - startAt
}
