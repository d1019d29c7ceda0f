/*
 * Once per process, wraps the default uncaught-exception handler: each crash is logged with its
 * thread name, then passed to the handler installed before, if any.
 */
package com.peltelin.driver.app.third.monitor

import android.app.Application
import android.util.Log

/**
 * Logs each crash before the previous handler takes it. Runs once.
 */
object MonitorInitializer {

    private var initialized = false

    @JvmStatic
    @Synchronized
    fun initialize(app: Application) {
        if (initialized) return
        initialized = true
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            Log.e("DriverMonitor", "crash in ${thread.name}", error)
            previous?.uncaughtException(thread, error)
        }
    }
}
