/* Stand-in for the map engine's base maths: the real zoom scale, Mercator zoom-20 pixel and heat colour ramp. */
package com.didi.map.common.utils;

import android.graphics.Color;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.core.point.GeoPoint;

public final class MathBaseUtil {
    /** World size in pixels at zoom 20 (256 * 2^20). */
    private static final double WORLD_20 = 256.0 * (1 << 20);

    private MathBaseUtil() {
    }

    public static double getScaleFrom20(int zoom) {
        return Math.pow(2, zoom - 20);
    }

    /** Mercator pixel at zoom 20; y counts from the south edge. */
    public static DoublePoint geoToPixel20(GeoPoint point) {
        double lng = point.getLongitudeE6() / 1e6;
        double lat = Math.max(-85.0511, Math.min(85.0511, point.getLatitudeE6() / 1e6));
        double sin = Math.sin(Math.toRadians(lat));
        double x = (lng + 180.0) / 360.0 * WORLD_20;
        double yFromTop = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * WORLD_20;
        return new DoublePoint(x, WORLD_20 - yFromTop);
    }

    /** Heat colour of an accumulated weight: blue (low) to red (1 and more), more opaque as it grows. */
    public static int colorForValue(float value) {
        float v = Math.max(0f, Math.min(1f, value));
        return Color.HSVToColor((int) (80 + 175 * v), new float[]{240f * (1f - v), 1f, 1f});
    }
}
