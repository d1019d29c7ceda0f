/*
 * Route as public fields: a LatLng path, RouteSegment list, count and summary text.
 */
package com.didi.map.nav;

import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class RouteDetail {
    public ArrayList<LatLng> path;
    public ArrayList<RouteSegment> segments;
    public int count;
    public String summary;
}
