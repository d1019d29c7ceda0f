/* Stand-in for the map-router SDK: a position of the order's route (origin, destination). */
package com.didichuxing.map.maprouter.sdk.base;

import com.didi.map.outer.model.LatLng;

public class RoutePosition {
    public LatLng latLng;

    public RoutePosition(LatLng latLng) {
        this.latLng = latLng;
    }
}
