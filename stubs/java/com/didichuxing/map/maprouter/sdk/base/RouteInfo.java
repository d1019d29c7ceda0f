/* Stand-in for the map-router SDK: the route data a map-router page is started with, and the order's passengers. */
package com.didichuxing.map.maprouter.sdk.base;

import java.util.List;

public class RouteInfo {
    private List<PassengerInfo> passengers;

    /** The order's passengers the page tracks. */
    public List<PassengerInfo> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<PassengerInfo> passengers) {
        this.passengers = passengers;
    }
}
