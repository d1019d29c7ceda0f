package com.peltelin.driver.app

import com.peltelin.driver.app.third.analytics.AnalyticsInitializer
import com.peltelin.driver.app.third.config.ConfigInitializer
import com.peltelin.driver.app.third.hybrid.HybridInitializer
import com.peltelin.driver.app.third.log.LogInitializer
import com.peltelin.driver.app.third.monitor.MonitorInitializer
import com.peltelin.driver.app.third.sdk.SdkInitializer
import com.peltelin.driver.app.third.timing.TimingInitializer

/**
 * Starts the app's services once the driver has agreed to the privacy policy, in the order their
 * dependencies need: base UI, log, monitor, analytics, config (toggles), timing, hybrid, then business.
 */
class AppInitializer private constructor() {

    companion object {
        private val instance = AppInitializer()

        @JvmStatic
        fun getInstance(): AppInitializer = instance
    }

    private var created = false

    @Synchronized
    fun onCreate() {
        if (created) return
        created = true
        val app = HHDriverApplication.getInstance()
        SdkInitializer.initialize(app)
        LogInitializer.initialize(app)
        MonitorInitializer.initialize(app)
        AnalyticsInitializer.initialize(app)
        ConfigInitializer.initialize(app)
        TimingInitializer.initialize(app)
        HybridInitializer.Hybrid.initialize(app)
    }
}
