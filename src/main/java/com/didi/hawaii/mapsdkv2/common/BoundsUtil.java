/*
 * Computes the longitude/latitude bounds of a slice of a point array as an android Rect in integer
 * E6 degrees.
 */
package com.didi.hawaii.mapsdkv2.common;

import android.graphics.Rect;

import com.didi.map.outer.model.LatLng;

public final class BoundsUtil {
    private BoundsUtil() {
    }

    /** Bounds of points[from..to) in E6 degrees (left/right = west/east, top/bottom = north/south); empty when none. */
    public static Rect computeBound(LatLng[] points, int from, int to) {
        // An end past the array is cut to its length, so to = Integer.MAX_VALUE means up to the
        // last point.
        to = Math.min(to, points.length);
        // A negative start, or a start at or past the clamped end, gives the all-zero rect.
        if (from < 0 || from >= to) {
            return new Rect(0, 0, 0, 0);
        }
        double west = points[from].longitude;
        double east = west;
        double north = points[from].latitude;
        double south = north;
        for (int i = from + 1; i < to; i++) {
            west = Math.min(west, points[i].longitude);
            east = Math.max(east, points[i].longitude);
            north = Math.max(north, points[i].latitude);
            south = Math.min(south, points[i].latitude);
        }
        // Degrees times 1e6 are rounded to the nearest int, e.g. 39.9087654 becomes 39908765; top
        // gets the larger latitude, so top is not less than bottom.
        return new Rect((int) Math.round(west * 1e6), (int) Math.round(north * 1e6), (int) Math.round(east * 1e6), (int) Math.round(south * 1e6));
    }
}
