package com.didi.hawiinav.nav.model;

import com.didi.map.core.point.GeoPoint;

/** A pass point of a planned route: which one it is, where it is and where the route reaches it. */
public class RoutePoint {
    /** Order of the pass point in the request. */
    public int index;
    /** Index of the route shape point where the route reaches it (-1 when the answer does not say). */
    public int coorIdx = -1;
    public String name;
    public String address;
    public GeoPoint point;

    public RoutePoint() {
    }

    public RoutePoint(RoutePoint other) {
        index = other.index;
        coorIdx = other.coorIdx;
        name = other.name;
        address = other.address;
        point = other.point == null ? null : new GeoPoint(other.point.getLatitudeE6(), other.point.getLongitudeE6());
    }
}
