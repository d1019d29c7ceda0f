package com.didi.safety.god.http;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/** Reports an event of the capture flow (cmd, code, errMsg, ...) with the flow's common params. */
public final class EventReporter {
    private EventReporter() {
    }

    public static void report(Map<String, Object> params) {
        Map<String, Object> event = new HashMap<>(SafetyHttp.getParams());
        event.putAll(params);
        OmegaSDK.trackEvent("tech_safety_god_report", event);
    }
}
