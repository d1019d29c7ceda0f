/* Stand-in for the map SDK's geodesy helpers: real distance and bearing on the WGS84 ellipsoid (Android's Location maths). */
package com.didi.map.common.utils;

import android.location.Location;

import com.didi.map.core.point.GeoPoint;

public class GeoUtils {
    /** results[0] = distance in metres, results[1] = initial bearing, results[2] = final bearing (degrees). */
    public static void computeDistanceAndBearing(double lat1, double lon1, double lat2, double lon2, float[] results) {
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
    }

    /** The E6 point of a longitude/latitude pair. */
    public static GeoPoint fromLngLat(double lng, double lat) {
        return new GeoPoint((int) Math.round(lat * 1e6), (int) Math.round(lng * 1e6));
    }
}
