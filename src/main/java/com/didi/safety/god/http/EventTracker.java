package com.didi.safety.god.http;

import android.content.Context;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

/** Tracks a user action on the capture pages (cmd, collectType, ...). */
public final class EventTracker {
    private EventTracker() {
    }

    /** Reports a flow event (upload, OCR, codes) to the safety server. */
    public static void report(Map<String, Object> params, Context context) {
        HttpReporter.report(params);
    }

    public static void track(Map params) {
        OmegaSDK.trackEvent("tech_safety_god_event", params);
    }
}
