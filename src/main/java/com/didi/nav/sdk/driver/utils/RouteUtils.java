package com.didi.nav.sdk.driver.utils;

import com.didi.sdk.business.api.OmegaTracker;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.map.maprouter.sdk.base.Passenger;
import com.didichuxing.map.maprouter.sdk.base.WayPoint;
import com.didichuxing.map.maprouter.sdk.base.WaitRoute;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The wait page's route data: passenger-location switch and tracking of what it shows. */
public final class RouteUtils {

    /** Seconds between two passenger-location requests. */
    private static final long PASSENGER_INTERVAL_SECONDS = 5;

    private RouteUtils() {
    }

    /** Passenger locations are polled for a route only while the remote toggle allows it. */
    public static boolean isPassengerEnabled(WaitRoute requester) {
        return requester != null && Apollo.getToggle("map_driver_passenger_location").allow();
    }

    public static long getPassengerParams(WaitRoute requester) {
        return PASSENGER_INTERVAL_SECONDS;
    }

    public static void recordOrderInfo(WaitRoute requester, String scene, String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("scene", scene);
        params.put("order_id", orderId);
        params.put("has_route", requester != null);
        OmegaTracker.getInstance().trackEvent("map_nav_order_info", params);
    }

    public static void recordRouteInfo(WaitRoute requester, String scene, String orderId) {
        List<WayPoint> wayPoints = requester != null ? requester.getWayPoints() : null;
        Map<String, Object> params = new HashMap<>();
        params.put("scene", scene);
        params.put("order_id", orderId);
        params.put("way_points", wayPoints == null ? 0 : wayPoints.size());
        OmegaTracker.getInstance().trackEvent("map_nav_route_info", params);
    }

    public static void recordPassengers(List<Passenger> passengers, String orderId, boolean realTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("count", passengers == null ? 0 : passengers.size());
        params.put("real_time", realTime);
        OmegaTracker.getInstance().trackEvent("map_nav_passenger_location", params);
    }
}
