package com.didi.safety.god.http;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

/** Reports the outcome of a safety server call (cmd, code, apiCode, errMsg). */
public final class ApiReporter {
    private ApiReporter() {
    }

    public static void report(Map params) {
        OmegaSDK.trackEvent("tech_safety_god_api", params);
    }
}
