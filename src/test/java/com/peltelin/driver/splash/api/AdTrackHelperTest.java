/*
 * Checks that the ad tracking helper POSTs each non-empty tracking URL to the local backend. Only
 * the request to the ad host gets a body starting with the "st=" timestamp field. The helper sends
 * asynchronously, so the test polls the backend until both ad requests have arrived.
 */
package com.peltelin.driver.splash.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import com.didi.sdk.foundation.net.backend.LocalBackend;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTrackHelperTest {

    @Test
    public void trackUrlsArePostedAndTheAdHostGetsATimestamp() throws InterruptedException {
        LocalBackend backend = LocalBackend.start();
        // reset clears what earlier tests recorded, so the count below covers only this test.
        backend.reset();

        // The empty middle entry sends nothing, so three URLs give two requests.
        AdTrackHelper.INSTANCE.doSendReq(new ArrayList<>(Arrays.asList(
                "https://ads-host.example/ad/show", "", "https://other.example/ad/click")));

        // only the ad requests count: another test's upload may still reach the shared server
        for (int i = 0; i < 100 && adRequests(backend) < 2; i++) {
            Thread.sleep(50);
        }
        // The loop above waits at most 100 × 50 ms = 5 s. Exactly two ad requests must have
        // arrived by then.
        assertEquals(2, adRequests(backend));
        RecordedRequest show = backend.lastRequest("ad/show");
        RecordedRequest click = backend.lastRequest("ad/click");
        assertEquals("POST", show.getMethod());
        // The body buffer is cloned before it is read, because reading consumes a buffer and the
        // request may be inspected again.
        assertTrue(show.getBody().clone().readUtf8().startsWith("st="));
        // The click URL is on a different host, so its body has no timestamp.
        assertFalse(click.getBody().clone().readUtf8().contains("st="));
    }

    private static long adRequests(LocalBackend backend) {
        return backend.requests().stream().filter(r -> r.getPath().contains("/ad/")).count();
    }
}
