package com.peltelin.driver.app.third.hybrid

import android.app.Application
import com.didi.sdk.business.api.WebServiceInitConfig

/**
 * Keeps the business services that the hybrid (web) pages are handed.
 */
object HybridInitHelper {

    /** The business mode-setting service of hybrid pages. */
    interface BizModeSettingService

    /** The business online-state service of hybrid pages. */
    interface BizOnlineService

    var config: WebServiceInitConfig? = null
        private set

    @JvmStatic
    fun init(app: Application, webServiceInitConfig: WebServiceInitConfig) {
        config = webServiceInitConfig
    }
}
