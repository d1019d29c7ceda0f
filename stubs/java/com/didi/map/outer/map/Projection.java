/* Stand-in for the DiDi map renderer's projection: turns a geo point into a screen pixel of the map view; the renderer supplies it. */
package com.didi.map.outer.map;

import android.graphics.Point;

import com.didi.map.outer.model.LatLng;

public interface Projection {
    Point toScreenLocation(LatLng latLng);
}
