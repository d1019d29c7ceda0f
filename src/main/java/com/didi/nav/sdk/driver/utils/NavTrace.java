package com.didi.nav.sdk.driver.utils;

import android.content.Context;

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

    /** The driver was told he left the planned route (code 31012). */
    public static void trackOffRouteToast(String routeKey, boolean navigating, String routeId) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("route_key", routeKey);
        attrs.put("navigating", navigating);
        attrs.put("route_id", routeId);
        OmegaSDK.trackEvent("map_nav_off_route_toast", attrs);
    }

    public static void trackNavOffRouteSuccess(String routeKey, String routeId) {
        trackOffRoute("map_nav_off_route_success", routeKey, routeId);
    }

    public static void trackPreviewOffRouteSuccess(String routeKey, String routeId) {
        trackOffRoute("map_preview_off_route_success", routeKey, routeId);
    }

    public static void trackNavOffRouteFailed(String routeKey, Context context) {
        trackOffRoute("map_nav_off_route_failed", routeKey, null);
    }

    public static void trackPreviewOffRouteFailed(String routeKey) {
        trackOffRoute("map_preview_off_route_failed", routeKey, null);
    }

    public static void trackTtsText(String traceInfo) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("trace_info", traceInfo);
        OmegaSDK.trackEvent("map_nav_tts_text", attrs);
    }

    public static void trackFullView(String routeKey, String routeId) {
        trackOffRoute("map_nav_full_view", routeKey, routeId);
    }

    private static void trackOffRoute(String event, String routeKey, String routeId) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("route_key", routeKey);
        if (routeId != null) {
            attrs.put("route_id", routeId);
        }
        OmegaSDK.trackEvent(event, attrs);
    }
}
