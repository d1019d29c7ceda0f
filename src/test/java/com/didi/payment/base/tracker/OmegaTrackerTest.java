/*
 * Checks that OmegaTracker forwards events to OmegaSDK. A non-empty id records one event with that
 * id under "event_id" plus the given params, and an empty id records nothing. The count taken
 * first keeps the check independent of events already recorded.
 */
package com.didi.payment.base.tracker;

import static org.junit.Assert.assertEquals;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OmegaTrackerTest {

    @Test
    public void trackSendsEventWithParamsAndSkipsEmptyId() {
        int before = OmegaSDK.getTrackedEvents().size();
        Tracker tracker = new OmegaTracker();

        tracker.track("pay_sign_result_sw", Collections.<String, Object>singletonMap("channel", 133));
        tracker.track("", Collections.<String, Object>singletonMap("channel", 134));

        List<Map<String, Object>> events = OmegaSDK.getTrackedEvents();
        // One more event, not two: the empty-id call added none.
        assertEquals(before + 1, events.size());
        assertEquals("pay_sign_result_sw", events.get(events.size() - 1).get("event_id"));
        // Param values keep their type, so the Integer 133 is compared, not a string.
        assertEquals(133, events.get(events.size() - 1).get("channel"));
    }
}
