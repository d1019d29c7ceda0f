/*
 * Sends the pickup page's tracking events, each keyed by an order id. Three static fields hold one
 * session: startSession records the order, scene and start time, and endSession sends one event
 * with the time elapsed since then. startSession must come first, since before any start the start
 * time is 0 and the duration is the whole current time in ms. The other methods each send one
 * event with their own extra fields.
 */
package com.didi.nav.sdk.driver.utils;

import android.content.Context;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;
import java.util.Map;

/** Tracking of the pickup page: its session, navigation choices, arrival and messages. */
public final class NavOmegaUtils {

    /**
     * Shared across the process; a new startSession overwrites the previous session.
     */
    private static String sessionOrderId = "";
    private static String sessionScene = "";
    private static long sessionStart;

    private NavOmegaUtils() {
    }

    public static void startSession(String orderId, String scene) {
        sessionOrderId = orderId;
        sessionScene = scene;
        sessionStart = System.currentTimeMillis();
    }

    public static void endSession() {
        // The fields are not reset here, so a second endSession reports the same session with a
        // longer duration.
        Map<String, Object> params = params(sessionOrderId);
        params.put("scene", sessionScene);
        params.put("duration", System.currentTimeMillis() - sessionStart);
        OmegaTracker.getInstance().trackEvent("map_nav_pick_session", params);
    }

    public static void trackEnter(String orderId) {
        OmegaTracker.getInstance().trackEvent("map_nav_pick_enter", params(orderId));
    }

    public static void trackExit(String orderId) {
        OmegaTracker.getInstance().trackEvent("map_nav_pick_exit", params(orderId));
    }

    public static void trackStateChanged() {
        // This event carries no order id and no other fields.
        OmegaTracker.getInstance().trackEvent("map_nav_pick_card_state");
    }

    public static void trackForceDidi(String orderId, String navApp) {
        Map<String, Object> params = params(orderId);
        params.put("nav_app", navApp);
        OmegaTracker.getInstance().trackEvent("map_nav_pick_force_didi", params);
    }

    public static void trackArrive(Context context, String orderId, String type) {
        Map<String, Object> params = params(orderId);
        params.put("type", type);
        OmegaTracker.getInstance().trackEvent("map_nav_pick_arrive", params);
    }

    public static void trackNavMessage(String orderId, String traceId, String text, String scene) {
        Map<String, Object> params = params(orderId);
        params.put("trace_id", traceId);
        params.put("text", text);
        params.put("scene", scene);
        OmegaTracker.getInstance().trackEvent("map_nav_pick_message", params);
    }

    public static void trackPickupTimeout(String scene, String confirmed, String orderId) {
        Map<String, Object> params = params(orderId);
        params.put("scene", scene);
        // confirmed is a string and is sent as given.
        params.put("confirmed", confirmed);
        OmegaTracker.getInstance().trackEvent("map_nav_pickup_timer", params);
    }

    private static Map<String, Object> params(String orderId) {
        // A fresh map each time lets every caller add its own fields.
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        return params;
    }
}
