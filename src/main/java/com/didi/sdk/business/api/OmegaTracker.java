/*
 * Forwards event tracking to the shared TrackService instance.
 */
package com.didi.sdk.business.api;

import java.util.Map;

/**
 * 埋点（同 TrackService）
 */
public class OmegaTracker {

    private static final OmegaTracker INSTANCE = new OmegaTracker();

    public static OmegaTracker getInstance() {
        return INSTANCE;
    }

    /**
     * An event with no parameters is passed on with a null parameter map.
     */
    public void trackEvent(String eventId) {
        TrackService.getInstance().trackEvent(eventId, null);
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        TrackService.getInstance().trackEvent(eventId, params);
    }
}
