/*
 * Checks that the MapPerformanceTracker singleton, once reset and given only a map vendor, sends
 * one map_element_show_time event through OmegaSDK even though it is asked to report twice. The
 * event keeps vendor 2 and fills the missing create time with -1.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapPerformanceTrackerTest {

    @Test
    public void reportsTheTimingsOnceWithMissingOnesAsMinusOne() {
        MapPerformanceTracker tracker = MapPerformanceTracker.getInstance();
        tracker.reset();
        tracker.recordMapVendor(2);

        tracker.fillDefaultsAndReport();
        tracker.fillDefaultsAndReport();

        List<Map<String, Object>> events = new ArrayList<>();
        for (Map<String, Object> e : OmegaSDK.getTrackedEvents()) {
            if ("map_element_show_time".equals(e.get("event_id"))) {
                events.add(e);
            }
        }
        assertEquals(1, events.size());
        // assertEquals compares an autoboxed Integer by equals, so the stored value must be an
        // Integer, not a Long.
        assertEquals(2, events.get(0).get(MapPerformanceTracker.MAP_VENDOR));
        assertEquals(-1, events.get(0).get(MapPerformanceTracker.MAP_CREATE_TIME));
    }
}
