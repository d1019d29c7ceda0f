/* Stand-in for the map-router SDK: the carpool wait page's route: start, stops (pickups) and end. */
package com.didichuxing.map.maprouter.sdk.base;

import java.util.List;

public class CarpoolRoute extends BaseRoute {
    private final RouterPoi startPoint;
    private final List<RouteStop> stops;
    private final RouterPoi endPoint;

    public CarpoolRoute(RouterPoi startPoint, List<RouteStop> stops, RouterPoi endPoint) {
        this.startPoint = startPoint;
        this.stops = stops;
        this.endPoint = endPoint;
    }

    public RouterPoi getStartPoint() {
        return startPoint;
    }

    public List<RouteStop> getStops() {
        return stops;
    }

    public RouterPoi getEndPoint() {
        return endPoint;
    }
}
