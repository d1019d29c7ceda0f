package com.didi.hawiinav.nav.model;

import com.didi.map.core.point.GeoPoint;

/** The start or the end of a planned route. */
public class RouteEndpoint {
    public GeoPoint point;
    public String name;
}
