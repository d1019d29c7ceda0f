package com.didi.sdk.business.core.statedetection.tracker

import com.didi.sdk.business.api.EventTracker

/** Events of the cyborg-order card of the state detection page. */
object StateDetectTracker {

    @JvmStatic
    fun trackShow() {
        EventTracker.getInstance().trackEvent("hh_state_detect_cyborg_order_sw", emptyMap<String, Any>())
    }

    @JvmStatic
    fun trackMoreClick() {
        EventTracker.getInstance().trackEvent("hh_state_detect_cyborg_order_more_ck", emptyMap<String, Any>())
    }
}
