/*
 * Puts the banner id into a new map under banner_id and hands it to TrackUtil. TrackUtil copies
 * the map and adds either type or action.
 */
package com.peltelin.driver.util;

import java.util.HashMap;
import java.util.Map;

/** Tracking of the home popup banner. */
public final class PopupTrackUtil {

    private PopupTrackUtil() {
    }

    public static void trackError(String eventId, int errorType, String bannerId) {
        // errorType is stored under type, next to banner_id.
        TrackUtil.trackEvent(eventId, errorType, bannerParams(bannerId));
    }

    public static void trackClick(String eventId, String bannerId) {
        TrackUtil.trackClick(eventId, bannerParams(bannerId));
    }

    private static Map<String, Object> bannerParams(String bannerId) {
        Map<String, Object> map = new HashMap<>();
        map.put("banner_id", bannerId);
        return map;
    }
}
