/*
 * Public-field holder for one route: points, center, distance, name, origin, weight, level, color,
 * raw bytes and NavRouteData.
 */
package com.didi.map.nav;

import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.NavRouteData;

import java.util.List;

public class RouteData {
    public List<LatLng> points;
    public GeoPoint center;
    public float distance;
    public String name;
    public LatLng origin;
    public float weight;
    public int level;
    public byte[] data;
    public int color;
    public NavRouteData route;

    public RouteData() {
        // Same as the default for an array field; data stays null until assigned.
        data = null;
    }
}
