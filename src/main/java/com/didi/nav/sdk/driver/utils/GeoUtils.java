package com.didi.nav.sdk.driver.utils;

import com.didi.map.outer.model.LatLng;

public final class GeoUtils {

    private GeoUtils() {
    }

    /** The point mirrored through {@code center}: with both in view, the view stays centred on it. */
    public static LatLng mirrorPoint(LatLng point, LatLng center) {
        if (point == null || center == null) {
            return center;
        }
        return new LatLng(2 * center.latitude - point.latitude, 2 * center.longitude - point.longitude);
    }
}
