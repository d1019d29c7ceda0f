/*
 * TrackReporter picks its reporter from the app source given to init. For the driver app, events
 * are logged under track/track; for the designated driver app, nothing is logged.
 */
package com.didichuxing.tracklib.component.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didichuxing.tracklib.AppSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TrackReporterTest {

    @After
    public void tearDown() {
        // reporter is static, so clearing it after each test keeps one test's init from leaking
        // into the next.
        TrackReporter.reporter = null;
    }

    @Test
    public void driverAppWritesDrivingEventsToTheTrackLog() {
        TrackReporter.init(() -> AppSource.DIDI_DRIVER);

        TrackReporter.jolt("30.1,120.2", "12", "45");

        // jolt joins its three arguments with && into one log message.
        assertEquals("30.1,120.2&&12&&45", ShadowLog.getLogsForTag("track/track").get(0).msg);
    }

    @Test
    public void designatedDriverAppHasNoReporter() {
        TrackReporter.init(() -> AppSource.DIDI_DESIGNATED_DRIVER);

        TrackReporter.risk("hard brake");

        // An empty log shows that risk is a no-op when no reporter exists for this source.
        assertTrue(ShadowLog.getLogsForTag("track/track").isEmpty());
    }
}
