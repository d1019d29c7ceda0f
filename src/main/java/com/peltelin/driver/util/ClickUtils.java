/*
 * Detects double taps across the whole app through one shared timestamp.
 */
package com.peltelin.driver.util;

import android.os.SystemClock;

/** Guards against a double tap within {@link #INTERVAL} ms. */
public final class ClickUtils {

    private static final long INTERVAL = 800L;
    private static long lastClickTime;

    private ClickUtils() {
    }

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < INTERVAL;
        // Every call, even a rejected one, restarts the window. Taps every 500 ms therefore keep
        // failing after the first.
        lastClickTime = now;
        return fast;
    }
}
