package com.peltelin.driver.app.third.sdk

import android.app.Application
import com.peltelin.driver.app.third.toast.ToastInitHelper

/**
 * The base UI services: toasts, then dialogs. Runs once.
 */
object SdkInitializer {

    private var initialized = false

    @JvmStatic
    @Synchronized
    fun initialize(app: Application) {
        if (initialized) return
        initialized = true
        ToastInitHelper.init(app)
    }
}
