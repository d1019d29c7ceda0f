/*
 * Route point type with a no-argument constructor and one that takes another point.
 */
package com.didi.hawiinav.route.data;

public class RoutePoint {

    public RoutePoint() {
    }

    public RoutePoint(RoutePoint other) {
    }
}
