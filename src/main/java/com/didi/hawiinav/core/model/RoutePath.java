package com.didi.hawiinav.core.model;

import com.didi.map.core.point.GeoPoint;

import java.util.ArrayList;

/** The shape of a route: its points in driving order. */
public class RoutePath {
    public ArrayList<GeoPoint> pathPoints = new ArrayList<>();
}
