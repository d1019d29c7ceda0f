/* Stand-in for the map-router SDK: a point of the order's route (origin, destination, stop). */
package com.didichuxing.map.maprouter.sdk.base;

import com.didi.common.map.model.LatLng;

public class RouterPoint {
    public LatLng position;
}
