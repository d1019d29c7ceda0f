/*
 * Parses DrunkReportResult from JSON with Gson and checks its data's fallbacks. A missing content
 * gives the app's default success tip string, and a show_time of 0 gives a valid duration of 3
 * seconds, while given values pass through unchanged. The context provider is initialised first
 * because the expected default text is read from resources.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.ContextProviderService;
import com.google.gson.Gson;
import com.peltelin.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DrunkReportResultTest {

    @Test
    public void missingContentAndBadDurationFallBackToDefaults() {
        ContextProviderService.getInstance().init(RuntimeEnvironment.getApplication());
        DrunkReportResult result = new Gson().fromJson("{\"errno\":0,\"data\":{\"show_time\":0}}", DrunkReportResult.class);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hh_main_drunk_report_succeed_tips),
                result.getData().getContent());
        // A show_time of 0 is not taken, so the valid duration falls back to 3.
        assertEquals(3, result.getData().getValidShowDurationInSecond());

        // With no errno and a show_time of 8, both given values come back as they are.
        DrunkReportResult given = new Gson().fromJson("{\"data\":{\"content\":\"ok\",\"show_time\":8}}", DrunkReportResult.class);
        assertEquals("ok", given.getData().getContent());
        assertEquals(8, given.getData().getValidShowDurationInSecond());
    }
}
