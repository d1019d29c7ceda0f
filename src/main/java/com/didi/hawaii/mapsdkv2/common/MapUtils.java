package com.didi.hawaii.mapsdkv2.common;

public final class MapUtils {
    private MapUtils() {
    }

    /** The renderer's scale of a (fractional) zoom level: 1 at zoom 20, halved per level below. */
    public static double zoomToScale(float zoom) {
        return Math.pow(2, zoom - 20);
    }
}
