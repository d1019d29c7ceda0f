package com.didi.safety.god.http;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

/** Tracks a user action on the capture pages (cmd, collectType, ...). */
public final class EventTracker {
    private EventTracker() {
    }

    public static void track(Map params) {
        OmegaSDK.trackEvent("tech_safety_god_event", params);
    }
}
