/*
 * Static helpers for the carpool wait page: whether to poll passenger locations, the fixed poll
 * interval, and three tracking calls that each send one event with a scene, the order id and a
 * count.
 */
package com.didi.nav.sdk.driver.utils;

import com.didi.sdk.business.api.OmegaTracker;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.map.maprouter.sdk.base.CarpoolRoute;
import com.didichuxing.map.maprouter.sdk.base.PassengerLocation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The carpool wait page's route data: passenger-location switch and tracking of what it shows. */
public final class CarpoolOrderUtils {

    /** Seconds between two passenger-location requests. */
    private static final long PASSENGER_INTERVAL_SECONDS = 5;

    private CarpoolOrderUtils() {
    }

    /** Passenger locations are polled only for a route with stops and while the remote toggle allows it. */
    public static boolean needPassengerLocation(CarpoolRoute route) {
        // The short-circuit order keeps a null route or stop list from being dereferenced, and the
        // remote toggle is read only for a route with at least one stop.
        return route != null && route.getStops() != null && !route.getStops().isEmpty()
                && Apollo.getToggle("map_driver_passenger_location").allow();
    }

    public static long getPassengerRequestParams(CarpoolRoute route) {
        // The route is not consulted; every route gets the same 5 seconds.
        return PASSENGER_INTERVAL_SECONDS;
    }

    public static void trackOrders(CarpoolRoute route, String scene, String orderId) {
        // The count is 1 for a route and 0 for none, not a number of orders.
        track("map_nav_carpool_orders", scene, orderId, route == null ? 0 : 1);
    }

    public static void trackStops(CarpoolRoute route, String scene, String orderId) {
        track("map_nav_carpool_stops", scene, orderId,
                route == null || route.getStops() == null ? 0 : route.getStops().size());
    }

    public static void trackPassengers(List<PassengerLocation> passengers, String orderId, boolean realTime) {
        // The scene field tells fresh fixes ("real_time") from last-known ones ("last"); a null
        // list counts 0.
        track("map_nav_carpool_passengers", realTime ? "real_time" : "last", orderId,
                passengers == null ? 0 : passengers.size());
    }

    private static void track(String event, String scene, String orderId, int count) {
        Map<String, Object> params = new HashMap<>();
        params.put("scene", scene);
        params.put("order_id", orderId);
        params.put("count", count);
        OmegaTracker.getInstance().trackEvent(event, params);
    }
}
