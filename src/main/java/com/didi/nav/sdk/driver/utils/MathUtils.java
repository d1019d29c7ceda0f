/*
 * Tells whether a double lies within 1e-6 of zero, on either side.
 */
package com.didi.nav.sdk.driver.utils;

public final class MathUtils {

    private static final double EPSILON = 1e-6;

    private MathUtils() {
    }

    public static boolean isZero(double value) {
        return Math.abs(value) < EPSILON;
    }
}
