/*
 * Checks the timer's state rule. It is enabled right after construction, but active only between
 * start and stop while not paused. Resuming from a pause makes it active again. The task does
 * nothing, since only the flags are read.
 */
package com.didi.map.sdk.sharetrack.soso.inner.passenger.traffic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TrafficStatusTimerTest {

    @Test
    public void timerIsActiveOnlyWhileStartedAndNotPaused() {
        TrafficStatusTimer timer = new TrafficStatusTimer(() -> { });
        assertTrue(timer.isEnabled());
        assertFalse(timer.isActive());

        timer.start();
        assertTrue(timer.isActive());
        timer.setPaused(true);
        assertFalse(timer.isActive());
        timer.setPaused(false);
        assertTrue(timer.isActive());

        timer.stop();
        assertFalse(timer.isActive());
    }
}
