/* Stand-in for the map SDK's distance helper: the real geodesic distance between two E6 points. */
package com.didi.map.common.utils;

import com.didi.map.core.point.GeoPoint;

public class DistanceUtil {
    public static float distanceBetween(GeoPoint from, GeoPoint to) {
        float[] results = new float[3];
        GeoUtils.computeDistanceAndBearing(from.getLatitudeE6() / 1e6, from.getLongitudeE6() / 1e6,
                to.getLatitudeE6() / 1e6, to.getLongitudeE6() / 1e6, results);
        return results[0];
    }
}
