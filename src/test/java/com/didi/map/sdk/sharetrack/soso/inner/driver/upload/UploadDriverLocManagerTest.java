/*
 * Checks that the driver-location upload manager posts the driver status to the report endpoint
 * only when the remote toggle is on. A MockWebServer takes the place of the report host through
 * NetManager's host override, and the status comes from a getter handed to the manager. tearDown
 * stops the singleton manager, clears the toggle and the override, and shuts the server down, so
 * nothing leaks into other tests.
 */
package com.didi.map.sdk.sharetrack.soso.inner.driver.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.map.sdk.proto.driver.DriverStatus;
import com.didi.sdk.foundation.net.NetManager;
import com.didichuxing.apollo.sdk.Apollo;
import com.squareup.wire.Wire;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UploadDriverLocManagerTest {
    private static final String UPLOAD_TOGGLE = "driver_android_anchorpoint_upload_toggle";

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        UploadDriverLocManager.getInstance().stop();
        Apollo.setToggle(UPLOAD_TOGGLE, false, null);
        NetManager.setHostOverride(null);
        server.shutdown();
    }

    @Test
    public void driverStatusIsPostedToTheReportServerOnlyWhenUploadIsOn() throws Exception {
        UploadDriverLocManager manager = UploadDriverLocManager.getInstance();
        DriverStatus status = new DriverStatus.Builder().driverID(42L).orderID("order-1").build();
        // The getter is read when an upload is made, and it always returns the same fixed status.
        manager.setDriverStatusGetter(() -> status);

        // With the toggle still off, start leaves the manager idle.
        manager.start();
        assertFalse(manager.isRunning());

        // One empty response is queued before the server starts. The host override and the toggle
        // must both be set before the second start so the post goes to this server.
        server.enqueue(new MockResponse());
        server.start();
        NetManager.setHostOverride(server.url("/").toString());
        Apollo.setToggle(UPLOAD_TOGGLE, true, null);
        manager.start();

        RecordedRequest request = null;
        // Each round drains the main looper and waits up to 100 ms for a request, about five
        // seconds in all.
        for (int i = 0; i < 50 && request == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            request = server.takeRequest(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull(request);
        assertEquals("/driver/reportstatus/", request.getPath());
        // The body is the Wire-encoded DriverStatus, decoded here so its ids can be compared.
        DriverStatus sent = new Wire().parseFrom(request.getBody().readByteArray(), DriverStatus.class);
        assertEquals(Long.valueOf(42L), sent.driverID);
        assertEquals("order-1", sent.orderID);
    }
}
