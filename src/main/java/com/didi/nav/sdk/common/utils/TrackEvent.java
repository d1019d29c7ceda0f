package com.didi.nav.sdk.common.utils;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;
import java.util.Map;

/** One tracking event: its parameters are put one by one, then it is reported. */
public final class TrackEvent {

    private final String eventId;
    private final Map<String, Object> params = new HashMap<>();

    private TrackEvent(String eventId) {
        this.eventId = eventId;
    }

    public static TrackEvent create(String eventId) {
        return new TrackEvent(eventId);
    }

    public TrackEvent put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void report() {
        OmegaTracker.getInstance().trackEvent(eventId, params);
    }
}
