package com.didi.nav.sdk.driver.utils;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/** Tracking events of the driver nav SDK. */
public final class NavTrace {

    private NavTrace() {
    }

    /** A request of the nav SDK failed: which one and how (1 = network, 2 = bad answer). */
    public static void reportError(String request, int type) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("request", request);
        attrs.put("type", type);
        OmegaSDK.trackEvent("map_nav_request_error", attrs);
    }
}
