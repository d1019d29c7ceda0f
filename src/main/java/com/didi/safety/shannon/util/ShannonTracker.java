package com.didi.safety.shannon.util;

import com.didi.safety.god.http.HttpReporter;

import java.util.HashMap;
import java.util.Map;

/** Reports a Shannon page event (1010xx ids) through the safety server's report api. */
public final class ShannonTracker {
    private ShannonTracker() {
    }

    public static void track(String eventId) {
        Map<String, Object> params = new HashMap<>();
        params.put("eventid", eventId);
        HttpReporter.report(params);
    }
}
