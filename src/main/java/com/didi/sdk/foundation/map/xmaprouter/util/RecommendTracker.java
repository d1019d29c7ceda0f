package com.didi.sdk.foundation.map.xmaprouter.util;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.Collections;

/** Tracking of the recommended points on the map: shown and clicked. */
public class RecommendTracker {

    public static void trackShow(String names) {
        OmegaTracker.getInstance().trackEvent("map_navi_hmi_recpoi_sw", Collections.singletonMap("recpoi", names));
    }

    public static void trackClick(String name) {
        OmegaTracker.getInstance().trackEvent("map_navi_hmi_recpoi_ck", Collections.singletonMap("recpoi", name));
    }
}
