package com.didi.hawaii.mapsdkv2.common;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.model.LatLng;

public final class CoordinateUtils {
    /** Width of the world in renderer pixels at the top zoom level (256 px tiles at zoom 20). */
    private static final double WORLD_SIZE = 256.0 * (1 << 20);

    private CoordinateUtils() {
    }

    /** Web Mercator pixel position of the point (origin top-left), written into {@code out} when given. */
    public static DoublePoint toPoint(LatLng latLng, DoublePoint out) {
        DoublePoint point = out != null ? out : new DoublePoint();
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latLng.latitude))));
        point.x = (latLng.longitude + 180.0) / 360.0 * WORLD_SIZE;
        point.y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * WORLD_SIZE;
        return point;
    }
}
