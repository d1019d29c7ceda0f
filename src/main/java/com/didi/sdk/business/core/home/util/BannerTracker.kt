package com.didi.sdk.business.core.home.util

/**
 * Sends a banner's tracking urls (impression, click, close), as [AdTrackHelper] sends them.
 */
object BannerTracker {

    @JvmStatic
    fun track(tracks: ArrayList<String>?) = AdTrackHelper.doSendReq(tracks)
}
