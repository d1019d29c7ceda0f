package com.didi.sdk.business.core.hotmap

import com.didi.sdk.business.api.OmegaTracker

/** Hot-map panel events. */
object HotMapTrack {

    /** The nearby-hot recommendation list was shown. */
    @JvmStatic
    fun trackExposure() {
        OmegaTracker.getInstance().trackEvent("hh_hotmap_recommend_sw")
    }
}
