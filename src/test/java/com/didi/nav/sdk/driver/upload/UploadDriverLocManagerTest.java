/*
 * Checks that UploadDriverLocManager.start follows the map_driver_loc_upload toggle. With the
 * toggle off the manager stays stopped. With it on, the manager runs and posts a body built from
 * the ParamGetter's DriverStatus to driver/reportstatus on the local backend. The manager is a
 * singleton, so its param getter and running state are shared, and the test stops it at the end.
 */
package com.didi.nav.sdk.driver.upload;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.map.sdk.proto.driver.DriverStatus;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didichuxing.apollo.sdk.Apollo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadDriverLocManagerTest {

    @Test
    public void uploadsDriverStatusOverHttpOnlyWhenToggleAllows() throws Exception {
        // The getter captures this builder and builds a DriverStatus with orderID "order-1" on
        // each call.
        final DriverStatus.Builder builder = new DriverStatus.Builder();
        builder.orderID = "order-1";
        UploadDriverLocManager manager = UploadDriverLocManager.getInstance();
        manager.setParamGetter(new ParamGetter() {
            @Override
            public DriverStatus getParam() {
                return builder.build();
            }
        });

        Apollo.setToggle("map_driver_loc_upload", false, null);
        // Calling start with the toggle off must leave isRunning false.
        manager.start();
        assertFalse(manager.isRunning());

        LocalBackend backend = LocalBackend.start();
        Apollo.setToggle("map_driver_loc_upload", true, null);
        manager.start();
        assertTrue(manager.isRunning());

        RecordedRequest request = null;
        // Polls up to 50 × 100 ms, idling the main looper, until a request to driver/reportstatus
        // is recorded.
        for (int i = 0; i < 50 && request == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            request = backend.lastRequest("driver/reportstatus");
        }
        // Stops the singleton before asserting, so the uploads stop even if an assert fails.
        manager.stop();
        assertNotNull(request);
        // Checks only that the body is non-empty; its fields are not decoded.
        assertTrue(request.getBody().size() > 0);
    }
}
