package com.didi.nav.sdk.common.model;

import com.didi.map.outer.model.LatLng;

/** A marked point of the order's route (way point/stop) on the map. */
public class RoutePoint {
    public LatLng latLng;
    /** Marker z-index. */
    public int type;
    public String label;
    public String id;
    /** Order of the stop on the route. */
    public int order;
}
