/* Stand-in for the map SDK's adapter helpers: the real E6 point to LatLng conversion; no device-fingerprint SDK here, so the fingerprint is empty. */
package com.didi.map.alpha.adapt;

import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;

public class MapUtil {
    public static LatLng getLatLngFromGeoPoint(GeoPoint point) {
        return new LatLng(point.getLatitudeE6() / 1e6, point.getLongitudeE6() / 1e6);
    }

    /** The device fingerprint (DDFP) route requests carry. */
    public static String getDDFP() {
        return "";
    }
}
