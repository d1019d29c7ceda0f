package com.didi.sdk.business.api

import com.peltelin.driver.app.third.hybrid.HybridInitHelper

/**
 * The business services that the app hands its web pages.
 */
interface WebServiceInitConfig {
    fun getModeSettingService(): HybridInitHelper.BizModeSettingService
    fun getOnlineService(): HybridInitHelper.BizOnlineService
}
