/* Stand-in for the navigation engine's geo helpers: the real degrees to E6 point conversion. */
package com.didi.navi.outer.util;

import com.didi.map.core.point.GeoPoint;

public class GeoUtil {
    public static GeoPoint createPoint(float lat, float lng) {
        return new GeoPoint(Math.round(lat * 1e6f), Math.round(lng * 1e6f));
    }
}
