/*
 * Interpolates latitude and longitude separately and linearly: fraction 0 gives a, 1 gives b and
 * 0.5 gives the midpoint.
 */
package com.didi.hawiinav.route;

import com.didi.map.outer.model.LatLng;

public final class LatLngInterpolator {
    public LatLng interpolate(float fraction, LatLng a, LatLng b) {
        double lat = (b.latitude - a.latitude) * fraction + a.latitude;
        double lng = (b.longitude - a.longitude) * fraction + a.longitude;
        return new LatLng(lat, lng);
    }
}
