package com.didi.sdk.business.core.home.util

import com.peltelin.driver.util.TrackUtil

/** Reports a click on a home popup banner, under the banner's report id. */
object BannerStatistics {

    @JvmStatic
    fun report(reportId: String?, extra: String?) {
        TrackUtil.trackClick("", mapOf("id" to reportId, "extra" to extra))
    }
}
