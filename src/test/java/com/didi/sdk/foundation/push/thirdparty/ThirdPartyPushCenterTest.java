/*
 * Checks that ThirdPartyPushCenter.handlePageJump returns the payload unchanged and opens the
 * android_push_link web page as an activity through the app's web scheme.
 */
package com.didi.sdk.foundation.push.thirdparty;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyPushCenterTest {

    @Test
    public void clickedWebPushOpensTheWebPageThroughTheAppScheme() {
        String payload = "{\"GulfstreamDriverSysPush\":{\"android_push_link\":\"https://h5.example/act?id=1\",\"portalType\":10}}";

        assertEquals(payload, ThirdPartyPushCenter.handlePageJump(payload));

        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The link is URI-encoded into the url query parameter of the app's web scheme.
        assertEquals("peltelindriver://web?url=" + Uri.encode("https://h5.example/act?id=1"), started.getDataString());
    }
}
