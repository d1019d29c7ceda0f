/* Stand-in for the map SDK's latitude/longitude helpers: real distance on the WGS84 ellipsoid (Android's Location maths). */
package com.didi.map.common.utils;

import android.location.Location;

public class LatLongUtils {
    /** Distance in metres between two points. */
    public static double distanceBetween(double lat1, double lon1, double lat2, double lon2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return results[0];
    }
}
