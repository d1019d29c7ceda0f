/* Stand-in for the map-router SDK: the pickup page's order data and its hooks back to the driver app (route,
 * arrival, passenger limit); the host app acts on them, nothing runs here. */
package com.didichuxing.map.maprouter.sdk.base;

import java.util.List;

public class RouteRequester extends RouterBase {
    private final RouterPoi driverOrder;
    private final RouterPoi destination;
    private final List<PassengerInfo> passengers;

    public RouteRequester(RouterPoi driverOrder, RouterPoi destination, List<PassengerInfo> passengers) {
        this.driverOrder = driverOrder;
        this.destination = destination;
        this.passengers = passengers;
    }

    /** The order's pickup point with its order and travel ids. */
    public RouterPoi getDriverOrder() {
        return driverOrder;
    }

    public RouterPoi getDestination() {
        return destination;
    }

    public List<PassengerInfo> getPassengers() {
        return passengers;
    }

    /** Whether the host app drives the guidance itself. */
    public boolean isReady() {
        return false;
    }

    public void updateRoute(Object routeInfo) {
    }

    public void reset() {
    }

    public void notifyArrived() {
    }

    public void setPassengerLimit(int limit) {
    }

    /** Tells the host app (and its server) that the driver arrived at the pickup point. */
    public void passArriveDest(String orderId) {
    }
}
