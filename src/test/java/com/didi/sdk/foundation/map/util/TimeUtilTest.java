/*
 * Checks that changeTimeToStr turns a count of seconds into a minutes-and-seconds string without
 * rolling minutes into hours, and clamps negative input to zero.
 */
package com.didi.sdk.foundation.map.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;


import com.didi.sdk.business.api.ContextProviderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeUtilTest {

    @Test
    public void secondsBecomeMinutesAndSecondsAndNegativeBecomesZero() {
        ContextProviderService.INSTANCE.init(RuntimeEnvironment.getApplication());
        assertEquals("2分5秒", TimeUtil.changeTimeToStr(125));
        // 3725 seconds is 62 minutes and 5 seconds (62 × 60 = 3720), so minutes keep counting past
        // an hour.
        assertEquals("62分5秒", TimeUtil.changeTimeToStr(3725));
        // A negative count gives zero minutes and zero seconds rather than negative parts.
        assertEquals("0分0秒", TimeUtil.changeTimeToStr(-3));
    }
}
