/*
 * Reports whether the screen is on, through one process-wide PowerManager handle built on the
 * first getInstance call.
 */
package com.didi.nav.sdk.common.utils;

import android.content.Context;
import android.os.PowerManager;

/** Whether the screen is on (the app may be in the background with the screen on). */
public final class ScreenStateMonitor {

    private static volatile ScreenStateMonitor instance;
    private final PowerManager powerManager;

    private ScreenStateMonitor(Context context) {
        // The application context is taken, so the singleton does not keep the caller's context
        // alive.
        powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
    }

    /**
     * Double-checked locking on the volatile field builds the instance once. Only the first
     * caller's context is used, and later contexts are ignored.
     */
    public static ScreenStateMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (ScreenStateMonitor.class) {
                if (instance == null) {
                    instance = new ScreenStateMonitor(context);
                }
            }
        }
        return instance;
    }

    public boolean isScreenOn() {
        // False when the power service was not available; otherwise it is the device's interactive
        // (screen-on) state.
        return powerManager != null && powerManager.isInteractive();
    }
}
