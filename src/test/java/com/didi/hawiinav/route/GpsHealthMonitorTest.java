/*
 * Checks that the GPS health monitor counts event 1 as weak GPS and averages the lag values sent
 * with event 2. A report call writes these into the given map and clears the counts.
 */
package com.didi.hawiinav.route;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GpsHealthMonitorTest {

    @Test
    public void reportAveragesLagAndResets() {
        GpsHealthMonitor monitor = new GpsHealthMonitor();
        monitor.onStart();
        monitor.onEvent(1, null);
        monitor.onEvent(2, 100L);
        // Lags of 100 and 300 give an average of 200 from a count of 2.
        monitor.onEvent(2, 300L);

        Map<String, Long> stats = new HashMap<>();
        monitor.report(stats, "gps_health");
        assertEquals(1L, (long) stats.get("weak_gps"));
        assertEquals(200L, (long) stats.get("lag_av"));
        assertEquals(2L, (long) stats.get("lag_cnt"));

        // The second report comes after the counts were cleared. It gives an average of -1 because
        // there are no samples, and a weak GPS count of 0.
        monitor.report(stats, "gps_health");
        assertEquals(-1L, (long) stats.get("lag_av"));
        assertEquals(0L, (long) stats.get("weak_gps"));
    }
}
