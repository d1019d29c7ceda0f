package com.didi.nav.sdk.common.utils;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;
import java.util.Map;

/** Tracking events of the nav SDK. */
public final class NavTracker {

    private NavTracker() {
    }

    public static void trackEvent(String eventId) {
        OmegaTracker.getInstance().trackEvent(eventId);
    }

    public static void trackRouteChosen(String routeId, int type, int reason, int scene) {
        Map<String, Object> params = new HashMap<>();
        params.put("route_id", routeId);
        params.put("type", type);
        params.put("reason", reason);
        params.put("scene", scene);
        OmegaTracker.getInstance().trackEvent("map_nav_dynamic_route_chosen", params);
    }

    public static void trackDynamicRouteClosed(String routeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("route_id", routeId);
        OmegaTracker.getInstance().trackEvent("map_nav_dynamic_route_closed", params);
    }

    public static void trackMissionBlocked(String routeKey, String missionId, boolean show, String reason) {
        Map<String, Object> params = new HashMap<>();
        params.put("route_key", routeKey);
        params.put("mission_id", missionId);
        params.put("show", show);
        params.put("reason", reason);
        OmegaTracker.getInstance().trackEvent("map_nav_mission_blocked", params);
    }

    /** A map button (full view, reset) was clicked; the route overlay type and no-parking count go along. */
    public static void trackMapButtonClick(String eventId, String routeId, boolean hasRouteOverlay, int overlayType, int noParkCount) {
        Map<String, Object> params = new HashMap<>();
        params.put("route_id", routeId);
        params.put("has_overlay", hasRouteOverlay);
        params.put("overlay_type", overlayType);
        params.put("no_park_count", noParkCount);
        OmegaTracker.getInstance().trackEvent(eventId, params);
    }

    public static void trackClose(String routeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("route_id", routeId);
        OmegaTracker.getInstance().trackEvent("map_nav_close_ck", params);
    }

    public static void trackCloseSource(String source) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        OmegaTracker.getInstance().trackEvent("map_nav_close_source", params);
    }

    public static void trackDataRetry(String routeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("route_id", routeId);
        OmegaTracker.getInstance().trackEvent("map_nav_data_retry_ck", params);
    }
}
