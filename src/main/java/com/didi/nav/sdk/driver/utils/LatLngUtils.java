/*
 * Forwards to GeoUtils.mirrorPoint, so a null point or centre yields the centre.
 */
package com.didi.nav.sdk.driver.utils;

import com.didi.map.outer.model.LatLng;

public final class LatLngUtils {

    private LatLngUtils() {
    }

    public static LatLng getMirrorPoint(LatLng point, LatLng center) {
        return GeoUtils.mirrorPoint(point, center);
    }
}
