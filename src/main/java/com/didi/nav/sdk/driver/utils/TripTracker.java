package com.didi.nav.sdk.driver.utils;

import android.content.Context;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;
import java.util.Map;

/** Tracking of an order trip page (send-off): its session, navigation start, passed points. */
public final class TripTracker {

    private static String tripId = "";
    private static String scene = "";
    private static long startTime;

    private TripTracker() {
    }

    public static void start(String id, String sceneName) {
        tripId = id;
        scene = sceneName;
        startTime = System.currentTimeMillis();
    }

    public static void stop() {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", tripId);
        params.put("scene", scene);
        params.put("duration", System.currentTimeMillis() - startTime);
        OmegaTracker.getInstance().trackEvent("map_nav_trip_session", params);
    }

    public static void resetRoute() {
        OmegaTracker.getInstance().trackEvent("map_nav_trip_route_changed");
    }

    public static void trackNavStart(Context context, String orderId, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("type", type);
        OmegaTracker.getInstance().trackEvent("map_nav_trip_nav_start", params);
    }

    public static void trackPassPoint(String orderId, String routeId, String text, String scene) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("route_id", routeId);
        params.put("text", text);
        params.put("scene", scene);
        OmegaTracker.getInstance().trackEvent("map_nav_pass_point", params);
    }

    public static void trackPickup(String scene, String confirmed, String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("scene", scene);
        params.put("confirmed", confirmed);
        params.put("order_id", orderId);
        OmegaTracker.getInstance().trackEvent("map_nav_pickup_timer", params);
    }
}
