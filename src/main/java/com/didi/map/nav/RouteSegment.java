/*
 * One route step: turn type, distance, duration, start and end points.
 */
package com.didi.map.nav;

import com.didi.map.outer.model.LatLng;

public class RouteSegment {
    public int turnType;
    public int distance;
    public LatLng startPoint;
    public LatLng endPoint;
    public int duration;
}
