/*
 * Checks through ReportPoiActivity that showToastError shows the message unchanged and uses
 * Toast.LENGTH_LONG for a 46-character message.
 */
package com.sdk.address.fastframe;

import static org.junit.Assert.assertEquals;

import android.widget.Toast;

import com.sdk.address.report.ReportPoiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void longErrorMessageShowsLongToast() {
        // No intent is given; setup() brings the activity to the resumed, visible state.
        ReportPoiActivity activity = Robolectric.buildActivity(ReportPoiActivity.class).setup().get();

        activity.showToastError("this error message is longer than twenty chars");

        assertEquals("this error message is longer than twenty chars", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
