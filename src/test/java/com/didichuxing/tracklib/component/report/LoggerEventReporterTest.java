/*
 * Checks that LoggerEventReporter.risk writes its message once, at ERROR level, under the tag
 * track/track.
 */
package com.didichuxing.tracklib.component.report;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggerEventReporterTest {

    @Test
    public void riskIsLoggedAsError() {
        new LoggerEventReporter().risk("hard brake");

        // ShadowLog captures android.util.Log calls by tag, so exactly one entry shows risk logged
        // once.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("track/track");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("hard brake", logs.get(0).msg);
    }
}
