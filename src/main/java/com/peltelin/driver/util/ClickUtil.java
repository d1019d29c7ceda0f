/*
 * Debounces clicks across the whole app through one shared timestamp.
 */
package com.peltelin.driver.util;

import android.os.SystemClock;

/** Guards against a second click within {@link #INTERVAL} ms. */
public final class ClickUtil {

    private static final long INTERVAL = 500L;
    private static long lastClickTime;

    private ClickUtil() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < INTERVAL;
        // Only accepted clicks move the window, so taps every 300 ms pass at 0, 600 and 1200 ms.
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
