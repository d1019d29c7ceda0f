/*
 * Sends one tracking event, map_nav_start_report, with the route key as its only parameter.
 */
package com.didi.nav.sdk.common.util;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;
import java.util.Map;

/** Reports a navigation started by the driver. */
public final class NavReporter {

    private NavReporter() {
    }

    public static void report(String routeKey) {
        Map<String, Object> params = new HashMap<>();
        // A null key is stored as null, since HashMap accepts null values.
        params.put("route_key", routeKey);
        OmegaTracker.getInstance().trackEvent("map_nav_start_report", params);
    }
}
