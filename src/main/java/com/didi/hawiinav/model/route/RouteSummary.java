package com.didi.hawiinav.model.route;

import com.didi.map.core.point.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/** What a planned route is at a glance: its id, its place in the answer, travel time, length and shape. */
public class RouteSummary {
    /** The route id the server gave ("" until it is known). */
    public String routeId = "";
    /** Position of the route in the server's answer (0 = the recommended one). */
    public int routeIndex;
    /** Travel time with traffic, in minutes. */
    public int travelTime;
    /** Length in metres. */
    public int distance;
    /** The route shape, in E6 points. */
    public final List<GeoPoint> pathPoints = new ArrayList<>();

    public RouteSummary() {
    }

    public RouteSummary(int travelTime, int distance) {
        this.travelTime = travelTime;
        this.distance = distance;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId == null ? "" : routeId;
    }
}
