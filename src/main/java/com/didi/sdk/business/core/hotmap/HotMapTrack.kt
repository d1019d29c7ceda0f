package com.didi.sdk.business.core.hotmap

import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.core.hotmap.mode.RecommendListResponse

/** Hot-map panel events. */
object HotMapTrack {

    /** The nearby-hot recommendation list was shown. */
    @JvmStatic
    fun trackExposure() {
        OmegaTracker.getInstance().trackEvent("hh_hotmap_recommend_sw")
    }

    /** A recommendation card was tapped. */
    @JvmStatic
    fun trackRecommendClick(item: RecommendListResponse.Item) {
        OmegaTracker.getInstance().trackEvent("hh_hotmap_recommend_ck", mapOf("id" to item.id))
    }
}
