/* Stand-in for the map-router SDK: a stop (passenger pickup) of a carpool route. */
package com.didichuxing.map.maprouter.sdk.base;

public class RouteStop {
    private final int stopId;
    private final RouterPoi point;

    public RouteStop(int stopId, RouterPoi point) {
        this.stopId = stopId;
        this.point = point;
    }

    public int getStopId() {
        return stopId;
    }

    public RouterPoi getPoint() {
        return point;
    }
}
