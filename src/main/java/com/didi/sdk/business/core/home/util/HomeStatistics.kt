package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.OmegaTracker
import com.peltelin.driver.util.StatisticsUtil

/**
 * 首页资源位（横幅等）的曝光与点击上报：服务端下发的 logData 原样带上；首页消息卡片的统计内容
 */
object HomeStatistics {

    @JvmStatic
    fun sendLog(logData: Map<String, Any>, eventId: String) {
        OmegaTracker.getInstance().trackEvent(eventId, logData)
    }

    @JvmStatic
    fun sendLog(logData: Map<String, Any>, eventId: String, cityId: Int, driverId: Long) {
        sendLog(logData + mapOf("city_id" to cityId, "driver_id" to driverId), eventId)
    }

    /** The statistics content a home message card carries, recorded for [page] as [StatisticsUtil.record] does. */
    @JvmStatic
    fun sendStatistic(page: String, content: String?) = StatisticsUtil.record(page, content)
}
