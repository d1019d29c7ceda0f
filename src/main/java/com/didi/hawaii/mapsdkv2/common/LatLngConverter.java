/*
 * Copies a point list into an array, treating a null list as empty.
 */
package com.didi.hawaii.mapsdkv2.common;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public final class LatLngConverter {
    private LatLngConverter() {
    }

    public static LatLng[] convert(List<LatLng> points) {
        return points == null ? new LatLng[0] : points.toArray(new LatLng[0]);
    }
}
