/*
 * Each public method turns its parameters into a fresh map with toMap, may add one fixed key, and
 * passes the map to TrackService. Because the map is new on each call, adding action or type never
 * changes the caller's map.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.TrackService;

import java.util.HashMap;
import java.util.Map;

/** The app's event tracking, sent through {@link TrackService}. */
public final class TrackUtil {

    private TrackUtil() {
    }

    public static void track(String eventId, Object params) {
        TrackService.getInstance().trackEvent(eventId, toMap(params));
    }

    public static void trackClick(String eventId, Object params) {
        Map<String, Object> map = toMap(params);
        // Set after the copy, so an action key in params is overwritten.
        map.put("action", "click");
        TrackService.getInstance().trackEvent(eventId, map);
    }

    public static void trackShow(String eventId, Object params) {
        Map<String, Object> map = toMap(params);
        map.put("action", "show");
        TrackService.getInstance().trackEvent(eventId, map);
    }

    public static void trackEvent(String eventId, int type, Object extra) {
        Map<String, Object> map = toMap(extra);
        // type likewise overrides any type already in extra.
        map.put("type", type);
        TrackService.getInstance().trackEvent(eventId, map);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object params) {
        Map<String, Object> map = new HashMap<>();
        // A map is copied entry by entry. Any other non-null value is stored under value. For
        // example, trackShow("serial_order", 2) sends {value=2, action=show}.
        if (params instanceof Map) {
            map.putAll((Map<String, Object>) params);
        } else if (params != null) {
            map.put("value", params);
        }
        return map;
    }
}
