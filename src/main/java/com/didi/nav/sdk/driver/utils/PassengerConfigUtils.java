package com.didi.nav.sdk.driver.utils;

import com.didi.sdk.business.api.OmegaTracker;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.map.maprouter.sdk.base.PassengerRoute;
import com.didichuxing.map.maprouter.sdk.base.RouteRequester;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Remote config of the pickup page: arrival callback, passenger locations, pickup timer. */
public final class PassengerConfigUtils {

    private static final String ARRIVE_CALLBACK = "map_nav_arrive_callback";
    private static final String PASSENGER_LOCATION = "map_driver_passenger_location";
    /** Seconds between two passenger-location requests. */
    private static final long PASSENGER_INTERVAL_SECONDS = 5;

    private PassengerConfigUtils() {
    }

    /** Whether the engine's arrival may be passed on to the driver app (and its server). */
    public static boolean isArriveCallbackEnabled() {
        return Apollo.getToggle(ARRIVE_CALLBACK).allow();
    }

    /** Who judges the arrival: "NG" (the navigation engine). */
    public static String getArriveMode() {
        return Apollo.getToggle(ARRIVE_CALLBACK).getExperiment().getStringParam("arrive_mode", "");
    }

    public static String getArriveSwitch() {
        return Apollo.getToggle(ARRIVE_CALLBACK).getExperiment().getStringParam("arrive_switch", "");
    }

    /** Metres from the pickup point within which an arrival counts (against false arrivals). */
    public static int getArriveDistance() {
        return Apollo.getToggle(ARRIVE_CALLBACK).getExperiment().getInt("arrive_distance", 100);
    }

    public static boolean isDebugToastEnabled() {
        return Apollo.getToggle("map_nav_arrive_debug_toast").allow();
    }

    public static boolean isPickupTimerEnabled() {
        return Apollo.getToggle("map_nav_pickup_timer").allow();
    }

    public static boolean isPassengerLocationEnabled(RouteRequester requester) {
        return requester != null && Apollo.getToggle(PASSENGER_LOCATION).allow();
    }

    /** Most passengers of an order whose locations are shown (0: no limit). */
    public static int getPassengerLimit() {
        return Apollo.getToggle(PASSENGER_LOCATION).getExperiment().getInt("passenger_limit", 0);
    }

    public static long getPassengerRequestParams(RouteRequester requester) {
        return PASSENGER_INTERVAL_SECONDS;
    }

    public static void trackPassengerLocation(RouteRequester requester, String scene, String orderId) {
        track("map_nav_passenger_location", scene, orderId,
                requester == null || requester.getPassengers() == null ? 0 : requester.getPassengers().size());
    }

    public static void trackPassengerRoute(RouteRequester requester, String scene, String orderId) {
        track("map_nav_passenger_route", scene, orderId, requester == null ? 0 : 1);
    }

    public static void trackRoutes(List<PassengerRoute> routes, String orderId, boolean realTime) {
        track("map_nav_passenger_routes", realTime ? "real_time" : "last", orderId, routes == null ? 0 : routes.size());
    }

    private static void track(String event, String scene, String orderId, int count) {
        Map<String, Object> params = new HashMap<>();
        params.put("scene", scene);
        params.put("order_id", orderId);
        params.put("count", count);
        OmegaTracker.getInstance().trackEvent(event, params);
    }
}
