/*
 * Gives the wall-clock time in milliseconds since the epoch, as System.currentTimeMillis returns
 * it.
 */
package com.didi.hawaii.utils;

public final class HWSystem {

    private HWSystem() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
