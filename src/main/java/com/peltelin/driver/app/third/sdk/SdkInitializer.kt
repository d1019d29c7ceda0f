package com.peltelin.driver.app.third.sdk

import android.app.Application
import com.peltelin.driver.app.third.net.NetInitHelper
import com.peltelin.driver.app.third.toast.ToastInitHelper

/**
 * The base services: the net layer's defaults, toasts, then dialogs. Runs once.
 */
object SdkInitializer {

    private var initialized = false

    @JvmStatic
    @Synchronized
    fun initialize(app: Application) {
        if (initialized) return
        initialized = true
        NetInitHelper.init()
        ToastInitHelper.init(app)
    }
}
