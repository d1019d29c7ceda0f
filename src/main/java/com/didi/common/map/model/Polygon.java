/*
 * Keeps the point list it was given, without copying, and returns that same list.
 */
package com.didi.common.map.model;

import java.util.List;

public class Polygon {
    private final List<LatLng> points;

    public Polygon(List<LatLng> points) {
        this.points = points;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
