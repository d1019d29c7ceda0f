package com.peltelin.driver.app.third.hybrid

import android.app.Application

/**
 * Hybrid pages: the web services' config, then the dynamic (card) engine.
 */
class HybridInitializer {

    object Hybrid {
        private var initialized = false

        @JvmStatic
        @Synchronized
        fun initialize(app: Application) {
            if (initialized) return
            initialized = true
            HybridInitHelper.init(app, HybridWebServiceInitConfig())
        }
    }
}
