package com.didi.sdk.foundation.map.xmaprouter.util;

/** Tracking of the recommended-place markers ({@link MapTracker}'s events). */
public class RecommendTracker {

    public static void trackClick(String recPoi) {
        MapTracker.recPoiClick(recPoi);
    }

    public static void trackShow(String recPoi) {
        MapTracker.recPoiSwitch(recPoi);
    }
}
