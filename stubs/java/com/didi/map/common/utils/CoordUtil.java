/* Stand-in for the map SDK's coordinate helpers: route data points (longitude, latitude in 1e-6 degrees) to E6 geo points. */
package com.didi.map.common.utils;

import com.didi.map.core.point.GeoPoint;

public final class CoordUtil {
    private CoordUtil() {
    }

    public static GeoPoint toGeoPoint(int lngE6, int latE6) {
        return new GeoPoint(latE6, lngE6);
    }

    public static void fillGeoPoint(int lngE6, int latE6, GeoPoint out) {
        out.setLatitudeE6(latE6);
        out.setLongitudeE6(lngE6);
    }
}
