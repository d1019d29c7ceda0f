/* Stand-in for the map engine's native math (JNI): the linear interpolation it offers, in Java. */
package com.didi.hawaii.mapsdkv2.jni;

public final class MathUtil {
    private MathUtil() {
    }

    public static double interpolate(double from, double to, float fraction) {
        return from + (to - from) * fraction;
    }
}
