package com.peltelin.driver.app.third.log

import android.app.Application
import android.util.Log
import com.didi.sdk.business.api.AppInfoService

/**
 * Starts the app's log with a header naming the app, its version and flavour. Runs once.
 */
object LogInitializer {

    private var initialized = false

    @JvmStatic
    @Synchronized
    fun initialize(app: Application) {
        if (initialized) return
        initialized = true
        Log.i("DriverLog", "${app.packageName} ${AppInfoService.appVersion} ${AppInfoService.appFlavor}")
    }
}
