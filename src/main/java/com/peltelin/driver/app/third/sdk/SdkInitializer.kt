package com.peltelin.driver.app.third.sdk

import android.app.Application
import com.didi.ph.foundation.sdk.FoundationSdk
import com.peltelin.driver.app.third.net.NetInitHelper
import com.peltelin.driver.app.third.toast.ToastInitHelper

/**
 * The foundation SDK, the net layer's defaults, then the base UI services: toasts, then dialogs. Runs once.
 */
object SdkInitializer {

    private var initialized = false

    @JvmStatic
    @Synchronized
    fun initialize(app: Application) {
        if (initialized) return
        initialized = true
        FoundationSdk.init(app)
        NetInitHelper.init()
        ToastInitHelper.init(app)
    }
}
