/*
 * Thin entry point that forwards events to TrackManager, optionally with sampling.
 */
package com.didi.sdk.business.api;

import java.util.Map;

/**
 * 埋点上报入口
 */
public class TrackService {

    private static final TrackService INSTANCE = new TrackService();

    public static TrackService getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        TrackManager.getInstance().trackEvent(eventId, params);
    }

    public void trackSimpleEvent(String eventId) {
        trackEvent(eventId, null);
    }

    public void trackSampleEvent(String eventId, Map<String, ?> params, float sampleRate) {
        // Math.random() returns a value in [0, 1). A rate of 0.2 sends about one event in five, a
        // rate of 0 or less sends none, and a rate of 1 or more sends every one.
        if (Math.random() < sampleRate) {
            trackEvent(eventId, params);
        }
    }
}
