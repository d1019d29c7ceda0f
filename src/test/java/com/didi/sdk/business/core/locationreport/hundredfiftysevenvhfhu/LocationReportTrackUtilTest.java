/*
 * Checks that trackLocReportErr writes its consecutive-failure log once for every threshold's
 * worth of errors, with the threshold read from an Apollo toggle parameter. The test resets the
 * error counter and enables the toggle with a threshold of 3. It refreshes ToggleManager so the
 * new value is picked up, clears logs, and switches the toggle off again at the end.
 */
package com.didi.sdk.business.core.locationreport.hundredfiftysevenvhfhu;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.ToggleManager;
import com.didichuxing.apollo.sdk.Apollo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LocationReportTrackUtilTest {

    @Test
    public void reportFailureIsTrackedOnceEveryLimitErrors() {
        // Resetting first keeps errors counted by earlier tests from shifting where the threshold
        // falls.
        LocationReportTrackUtil.resetLocReportErrCount();
        Apollo.setToggle("kfdriver_mixing_err_report", true,
                Collections.singletonMap("loc_report_err_count_down", 3));
        ToggleManager.getInstance().refresh();
        ShadowLog.clear();

        // Seven errors with a threshold of 3 cross it at the third and sixth calls. That gives the
        // two matching logs asserted below, and the seventh call starts a new count.
        for (int i = 0; i < 7; i++) {
            LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY);
        }

        long reported = ShadowLog.getLogs().stream().filter(l -> l.msg.contains("已连续失败3次")).count();
        assertEquals(2, reported);
        Apollo.setToggle("kfdriver_mixing_err_report", false, null);
        ToggleManager.getInstance().refresh();
    }
}
