/* Stand-in for the map-router SDK: the wait scene's route: origin (pickup point), destination and way points. */
package com.didichuxing.map.maprouter.sdk.base;

import java.util.List;

public class WaitRoute extends RouteInfo {
    private final RoutePosition origin;
    private final RoutePosition destination;
    private final List<WayPoint> wayPoints;

    public WaitRoute(RoutePosition origin, RoutePosition destination, List<WayPoint> wayPoints) {
        this.origin = origin;
        this.destination = destination;
        this.wayPoints = wayPoints;
    }

    public RoutePosition getOrigin() {
        return origin;
    }

    public RoutePosition getDestination() {
        return destination;
    }

    public List<WayPoint> getWayPoints() {
        return wayPoints;
    }
}
