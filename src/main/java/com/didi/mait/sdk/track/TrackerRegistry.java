/*
 * Keeps at most one Tracker per app id in a ConcurrentHashMap, so OmegaTracker can forward each
 * event map to it. register keeps the first Tracker for an id and ignores null, and dispatch does
 * nothing for an id with no Tracker.
 */
package com.didi.mait.sdk.track;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TrackerRegistry {

    private static Map<String, Tracker> trackers = new ConcurrentHashMap<>();

    public static void register(String appId, Tracker tracker) {
        if (trackers.containsKey(appId) || tracker == null) {
            return;
        }
        trackers.put(appId, tracker);
    }

    public static void dispatch(String appId, String eventName, Map<String, Object> map) {
        final Tracker tracker = trackers.get(appId);
        if (tracker != null) {
            tracker.onEvent(eventName, map);
        }
    }

    public interface Tracker {
        void onEvent(String eventName, Map<String, Object> map);
    }

}
