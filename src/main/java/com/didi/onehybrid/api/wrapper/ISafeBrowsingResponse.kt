package com.didi.onehybrid.api.wrapper

/**
 * 与内核无关的 SafeBrowsingResponse
 */
interface ISafeBrowsingResponse {
    fun showInterstitial(allowReporting: Boolean)

    fun proceed(report: Boolean)

    fun backToSafety(report: Boolean)

    fun getOriginEntity(): Any?
}
