/*
 * Checks that OmegaTracker.trackEvent, with and without attributes, lands in the events OmegaSDK
 * records. Each event is a map holding event_id plus any attributes.
 */
package com.didichuxing.upgrade.track;

import static org.junit.Assert.assertEquals;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class OmegaTrackerTest {

    @Test
    public void upgradeEventsReachOmegaThroughReflection() {
        // Collections.singletonMap gives one attribute, v=2, which should appear as its own key in
        // the recorded map.
        OmegaTracker.getInstance().trackEvent("upgrade_check", Collections.<String, Object>singletonMap("v", "2"));
        OmegaTracker.getInstance().trackEvent("upgrade_start");
        List<Map<String, Object>> events = OmegaSDK.getTrackedEvents();
        // The last two recorded events are these two calls in order, so events recorded earlier do
        // not affect the checks.
        Map<String, Object> withAttrs = events.get(events.size() - 2);
        assertEquals("upgrade_check", withAttrs.get("event_id"));
        assertEquals("2", withAttrs.get("v"));
        assertEquals("upgrade_start", events.get(events.size() - 1).get("event_id"));
    }
}
