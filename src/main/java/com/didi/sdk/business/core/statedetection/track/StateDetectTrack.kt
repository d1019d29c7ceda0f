package com.didi.sdk.business.core.statedetection.track

import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.core.statedetection.report.StateDetectReporter

/** Events of the state detection page: its hot-map recommendation card, and its cards shown or clicked. */
object StateDetectTrack {

    /** A card shown ([action] null) or its button clicked, as [StateDetectReporter.report]. */
    @JvmStatic
    @JvmOverloads
    fun report(blockType: Int, cardId: Int, action: String? = null) = StateDetectReporter.report(blockType, cardId, action)

    @JvmStatic
    fun trackHotMapRecommendShow() {
        EventTracker.getInstance().trackEvent("hh_state_detect_hotmap_recommend_sw", emptyMap<String, Any>())
    }

    @JvmStatic
    fun trackHotMapRecommendClick() {
        EventTracker.getInstance().trackEvent("hh_state_detect_hotmap_recommend_ck", emptyMap<String, Any>())
    }
}
