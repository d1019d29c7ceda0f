package com.peltelin.driver.app.third.hybrid

import android.app.Application
import com.didi.onehybrid.FusionEngine
import com.kf.universal.base.hybrid.PayHybridModule

/**
 * Hybrid pages: the web services' config and the native modules their pages call, then the dynamic (card) engine.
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
            FusionEngine.export(PayHybridModule.HYBRID_MODULE_NAME, PayHybridModule::class.java)
        }
    }
}
