package com.didi.nav.sdk.common.utils;

/** Spherical maths of map geometry: wrapping an angle into a range, and the Mercator y of a latitude. */
public final class MathUtil {
    private MathUtil() {
    }

    /** x wrapped into [low, high). */
    public static double wrap(double x, double low, double high) {
        if (x >= low && x < high) {
            return x;
        }
        double range = high - low;
        return ((x - low) % range + range) % range + low;
    }

    /** Mercator y of a latitude in radians. */
    public static double mercator(double lat) {
        return Math.log(Math.tan(lat * 0.5 + Math.PI / 4));
    }
}
