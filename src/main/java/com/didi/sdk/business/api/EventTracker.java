/*
 * Sends a tracking event with its parameters straight to TrackService through one shared instance.
 */
package com.didi.sdk.business.api;

import java.util.Map;

/**
 * 业务埋点（同 TrackService）
 */
public class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        TrackService.getInstance().trackEvent(eventId, params);
    }
}
