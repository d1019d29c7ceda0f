package com.didi.sdk.foundation.map.xmaprouter.util;

import com.didi.map.outer.model.LatLng;

import java.util.List;

/** Geometry of the fences: their points, the point opposite another one, and whether a point lies inside. */
public class FenceMapUtil {

    /** The reflection of {@code me} through {@code to} ({@link MapUtils#reflect}). */
    public static LatLng getSymmetricPoint(LatLng me, LatLng to) {
        return MapUtils.reflect(me, to);
    }

    /** The "lng,lat#lng,lat" points of a fence ({@link MapUtils#parsePoints}). */
    public static List<LatLng> parsePoints(String sourcePoints) {
        return MapUtils.parsePoints(sourcePoints);
    }

    /** Whether the point lies inside the polygon ({@link MapUtils#isInside}). */
    public static boolean isPointInPolygon(double lat, double lng, List<LatLng> polygonPts, boolean useTan) {
        return MapUtils.isInside(lat, lng, polygonPts, useTan);
    }
}
