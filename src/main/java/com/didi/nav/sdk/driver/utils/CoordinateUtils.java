package com.didi.nav.sdk.driver.utils;

/** Checks on coordinates. */
public final class CoordinateUtils {

    private CoordinateUtils() {
    }

    /** A coordinate of 0 means the fix has no position. */
    public static boolean isZeroCoordinate(double value) {
        return Math.abs(value) < 1e-6;
    }

    public static boolean isInvalidCoordinate(double value) {
        return isInvalid(value);
    }

    /** Not a usable coordinate: not a number, infinite or 0. */
    public static boolean isInvalid(double value) {
        return Double.isNaN(value) || Double.isInfinite(value) || isZeroCoordinate(value);
    }
}
