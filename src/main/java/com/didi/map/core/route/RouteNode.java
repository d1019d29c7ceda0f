/*
 * Read-only route point holding an id, a name and a GeoPoint; the fields are set only in the
 * constructor and no setters exist.
 */
package com.didi.map.core.route;

import com.didi.map.core.point.GeoPoint;

public class RouteNode {
    private long id;

    private GeoPoint point;

    private String name;

    public RouteNode(long id, String name, GeoPoint point) {
        this.id = id;
        this.point = point;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public GeoPoint getPoint() {
        return point;
    }

    public String getName() {
        return name;
    }
}
