package com.didi.safety.god.http;

import java.util.Map;

/** Tracks the outcome of a safety server call (cmd, code, apiCode, errMsg) as the API report. */
public final class ApiTracker {
    private ApiTracker() {
    }

    public static void track(Map params) {
        ApiReporter.report(params);
    }
}
