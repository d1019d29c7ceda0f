/*
 * Forwards event tracking to the shared TrackService instance, which is reached through getService
 * instead of getInstance; it holds no state.
 */
package com.didi.sdk.business.api;

import java.util.Map;

/**
 * 埋点（同 TrackService）
 */
public class OmegaServiceProvider {

    private static final OmegaServiceProvider INSTANCE = new OmegaServiceProvider();

    public static OmegaServiceProvider getService() {
        return INSTANCE;
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        TrackService.getInstance().trackEvent(eventId, params);
    }
}
