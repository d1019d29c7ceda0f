/*
 * Single callback that delivers three map coordinates at once.
 */
package com.didi.map.sdk.sharetrack.listener;

import com.didi.common.map.model.LatLng;

public interface RoutePointListener {
    void onRoutePoint(LatLng latLng, LatLng latLng2, LatLng latLng3);
}
