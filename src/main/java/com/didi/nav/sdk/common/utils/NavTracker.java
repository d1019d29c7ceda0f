/*
 * Sends analytics events through OmegaTracker. Most public methods either fill a HashMap of named
 * parameters and send it under a fixed event id, or pass alternating key/value arguments to the
 * private track helper, which builds the same kind of map. Values keep their Java types in the
 * map, with booleans, ints and longs autoboxed. The event id is fixed in each method except
 * trackMapButtonClick, and the two trackEvent overloads, which take it from the caller.
 */
package com.didi.nav.sdk.common.utils;

import android.content.Context;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;
import java.util.Map;

/** Tracking events of the nav SDK. */
public final class NavTracker {

    private NavTracker() {
    }

    /**
     * The only method that sends an event with no parameter map; every other method passes a map,
     * even an empty one.
     */
    public static void trackEvent(String eventId) {
        OmegaTracker.getInstance().trackEvent(eventId);
    }

    /**
     * type, reason and scene go into the map autoboxed as Integer values.
     */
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

    /**
     * show is boxed as a Boolean, and each value sits under its snake_case key.
     */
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
        // The event id comes from the caller, so this one method serves several buttons with the
        // same parameter set.
        OmegaTracker.getInstance().trackEvent(eventId, params);
    }

    /**
     * Only the route id is sent; the close source goes out as a separate event through
     * trackCloseSource.
     */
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

    public static void trackManualVoice(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        OmegaTracker.getInstance().trackEvent("map_nav_manual_voice_ck", params);
    }

    /**
     * orderStage is boxed as an Integer; the four string values may be null, and HashMap keeps
     * null values.
     */
    public static void trackIllegalParkingClick(String orderId, String routeInfo, int orderStage, String detail, String from) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("route_info", routeInfo);
        params.put("order_stage", orderStage);
        params.put("detail", detail);
        params.put("from", from);
        OmegaTracker.getInstance().trackEvent("map_nav_illegal_parking_ck", params);
    }

    /** Switch to the road above ("2") or below ("1") the bridge. */
    public static void trackSwitchBridge(String orderId, String routeInfo, Context context, String type, boolean inBridge) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("route_info", routeInfo);
        // type is the string code described above, passed through unchanged.
        params.put("type", type);
        params.put("in_bridge", inBridge);
        OmegaTracker.getInstance().trackEvent("map_nav_switch_bridge_ck", params);
    }

    /** Switch to the main road ("1") or the side road ("2"). */
    public static void trackSwitchMainRoad(String type, String orderId, boolean inBridge) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("order_id", orderId);
        params.put("in_bridge", inBridge);
        OmegaTracker.getInstance().trackEvent("map_nav_switch_main_road_ck", params);
    }

    public static void trackJumpToPay(Context context, String orderId, String bill) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("bill", bill);
        OmegaTracker.getInstance().trackEvent("map_nav_jump_to_pay", params);
    }

    /**
     * The session id comes first and the event id second, the reverse of track's order; swapping
     * them sends the session id as the event name.
     */
    public static void trackEvent(String navSessionId, String eventId) {
        track(eventId, "session", navSessionId);
    }

    /** Guidance phase changed while in full navigation (or after it). */
    public static void reportStatus(String navSessionId, int bottom) {
        // For example, reportStatus("s1", 3) sends map_nav_status with {session=s1, bottom=3}.
        track("map_nav_status", "session", navSessionId, "bottom", bottom);
    }

    public static void reportStatusEnd(String navSessionId, int bottom) {
        track("map_nav_status_end", "session", navSessionId, "bottom", bottom);
    }

    public static void trackPanelShow(String type) {
        track("map_nav_panel_show", "type", type);
    }

    public static void trackCrossing(String navSessionId, int distance) {
        track("map_nav_crossing_show", "session", navSessionId, "distance", distance);
    }

    public static void trackLaneCount(String navSessionId, long linkId, int laneCount, int emptyCount) {
        // linkId goes into the map as a Long, and laneCount and emptyCount go in as Integers.
        track("map_nav_lane_empty", "session", navSessionId, "link_id", linkId, "lanes", laneCount, "empty", emptyCount);
    }

    public static void trackLaneShow() {
        // With no key/value pairs, track still sends an empty map, not a null one.
        track("map_nav_lane_show");
    }

    /**
     * Only sends map_nav_lane_clear; this class holds no lane state to clear.
     */
    public static void clearLane() {
        track("map_nav_lane_clear");
    }

    public static void trackArrive(com.didi.navi.core.model.NavArrivedEventBackInfo info, String navSessionId, int roadSide) {
        // matched records only whether an arrival info object was passed; none of its fields are
        // read.
        track("map_nav_arrive", "session", navSessionId, "road_side", roadSide, "matched", info != null);
    }

    public static void trackArriveEnd(String navSessionId) {
        track("map_nav_arrive_end", "session", navSessionId);
    }

    public static void trackParallel(Context context, boolean show, String navSessionId, boolean enabled, boolean mainRoad,
            boolean carpool) {
        // carpool goes only into this event; trackParallelEnd sends the other flags under
        // map_nav_parallel_shown.
        track("map_nav_parallel", "session", navSessionId, "show", show, "enabled", enabled, "main_road", mainRoad,
                "carpool", carpool);
    }

    public static void trackParallelEnd(Context context, boolean shown, String navSessionId, boolean enabled,
            boolean mainRoad) {
        track("map_nav_parallel_shown", "session", navSessionId, "shown", shown, "enabled", enabled, "main_road", mainRoad);
    }

    public static void trackRoadName(String navSessionId, String name, Context context) {
        track("map_nav_road_name", "session", navSessionId, "name", name);
    }

    public static void trackNoPark(String navSessionId, boolean enabled, String title, int count) {
        track("map_nav_no_park", "session", navSessionId, "enabled", enabled, "title", title, "count", count);
    }

    /**
     * Takes count before title, unlike trackNoPark, but both use named keys, so the two maps hold
     * the same fields.
     */
    public static void trackNoParkEnd(String navSessionId, boolean enabled, int count, String title, String reason) {
        track("map_nav_no_park_end", "session", navSessionId, "enabled", enabled, "count", count, "title", title,
                "reason", reason);
    }

    public static void trackTrafficEvents(String navSessionId, int count) {
        // TrafficEventHandler calls this with the size of its event list, or 0 when the list is
        // null.
        track("map_nav_traffic_events", "session", navSessionId, "count", count);
    }

    /**
     * keyValues must alternate key and value; keys pass through String.valueOf, so a null key
     * becomes the string "null".
     */
    private static void track(String eventId, Object... keyValues) {
        Map<String, Object> params = new HashMap<>();
        // The condition i + 1 < length stops before a trailing key that has no value, which is
        // dropped: ("a", 1, "b") yields {a=1}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // If a key repeats, the last value wins, because put overwrites.
            params.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        // The map is sent even when it is empty.
        OmegaTracker.getInstance().trackEvent(eventId, params);
    }
}
