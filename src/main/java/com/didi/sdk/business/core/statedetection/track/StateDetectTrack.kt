package com.didi.sdk.business.core.statedetection.track

import com.didi.sdk.business.api.EventTracker

/** Events of the hot-map recommendation card of the state detection page. */
object StateDetectTrack {

    @JvmStatic
    fun trackHotMapRecommendShow() {
        EventTracker.getInstance().trackEvent("hh_state_detect_hotmap_recommend_sw", emptyMap<String, Any>())
    }

    @JvmStatic
    fun trackHotMapRecommendClick() {
        EventTracker.getInstance().trackEvent("hh_state_detect_hotmap_recommend_ck", emptyMap<String, Any>())
    }
}
