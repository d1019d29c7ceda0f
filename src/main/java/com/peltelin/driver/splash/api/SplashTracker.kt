package com.peltelin.driver.splash.api

import com.didi.sdk.business.core.home.util.BannerStatistics

/**
 * Tracks a banner (popup) item: its click by item id, and its tracking urls (impression, close).
 */
object SplashTracker {

    /** The item clicked, recorded by its id as [BannerStatistics.report] records it. */
    @JvmStatic
    fun track(itemId: String?) = BannerStatistics.report(itemId, "")

    /** The item's tracking urls, sent as [AdTrackHelper.doSendReq] sends them. */
    @JvmStatic
    fun track(tracks: ArrayList<String>?) = AdTrackHelper.doSendReq(tracks)
}
