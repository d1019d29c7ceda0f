/* Stand-in for the map engine's native math (JNI): the interpolation, wrapping and Mercator maths it offers, in Java. */
package com.didi.hawaii.mapsdkv2.jni;

public final class MathUtil {
    private MathUtil() {
    }

    public static double interpolate(double from, double to, float fraction) {
        return from + (to - from) * fraction;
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
