package com.didi.nav.sdk.driver.utils;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;
import java.util.Map;

/** Tracking events of the driver's order map pages. */
public final class TraceUtils {

    private TraceUtils() {
    }

    public static void onRouteSuccess(String business, String routeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("business", business);
        params.put("route_id", routeId);
        OmegaTracker.getInstance().trackEvent("map_driver_route_success", params);
    }

    public static void onRouteFail(String business) {
        Map<String, Object> params = new HashMap<>();
        params.put("business", business);
        OmegaTracker.getInstance().trackEvent("map_driver_route_fail", params);
    }

    public static void onMapTap() {
        OmegaTracker.getInstance().trackEvent("map_driver_map_tap");
    }
}
