/*
 * Adds an enabled flag to TrafficUpdateLooper. init resets the looper and then sets the flag.
 * isActive combines the inherited started, stopped and paused fields.
 */
package com.didi.map.sdk.sharetrack.soso.inner.passenger.traffic;

import com.didi.map.sdk.sharetrack.soso.inner.passenger.looper.TrafficUpdateLooper;

class PeriodicTimer extends TrafficUpdateLooper {
    private boolean enabled;

    PeriodicTimer(Runnable task) {
        super(task);
    }

    void init() {
        reset();
        enabled = true;
    }

    boolean isEnabled() {
        return enabled;
    }

    boolean isActive() {
        // True only once started, and while neither stopped nor paused.
        return started && !stopped && !paused;
    }
}
