/*
 * Provides the hybrid WebServiceInitConfig with a mode setting service and an online service, each
 * built lazily on first request.
 */
package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig

/**
 * 混合开发框架WebService配置
 */
class HybridWebServiceInitConfig : WebServiceInitConfig {

    /**
     * 业务模式SettingService
     */
    private val modeSettingService by lazy { ModeSettingServiceInitializer() }
    /**
     * Repeated calls return the same ModeSettingServiceInitializer instance, because Kotlin's lazy
     * delegate is synchronized by default and creates it only once.
     */
    override fun getModeSettingService(): HybridInitHelper.BizModeSettingService {
        return modeSettingService
    }

    /**
     * 业务在线Service
     */
    private val onlineService by lazy { OnlineServiceInitializer() }
    override fun getOnlineService(): HybridInitHelper.BizOnlineService {
        return onlineService
    }
}
