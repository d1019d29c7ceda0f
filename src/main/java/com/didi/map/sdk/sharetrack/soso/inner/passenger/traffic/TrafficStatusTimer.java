/*
 * Wraps a PeriodicTimer that runs the given task at a fixed 60000 ms interval, set and initialised
 * in the constructor. Start, stop, pause and state queries are forwarded to it.
 */
package com.didi.map.sdk.sharetrack.soso.inner.passenger.traffic;

public class TrafficStatusTimer {
    private static final int PERIOD_MS = 60000;
    PeriodicTimer timer;

    public TrafficStatusTimer(Runnable runnable) {
        timer = new PeriodicTimer(runnable);
        timer.setInterval(PERIOD_MS);
        timer.init();
    }

    public void start() {
        if (timer != null) {
            timer.start();
        }
    }

    public void stop() {
        if (timer != null) {
            timer.stop();
        }
    }

    public void setPaused(boolean paused) {
        if (timer != null) {
            timer.setPaused(paused);
        }
    }

    /**
     * Without a timer this reports enabled but not active.
     */
    public boolean isEnabled() {
        if (timer != null) {
            return timer.isEnabled();
        }
        return true;
    }

    public boolean isActive() {
        if (timer != null) {
            return timer.isActive();
        }
        return false;
    }
}
