/*
 * Tests what LocationInitHelper.init sets up. After a GPS fix the app asks dGeoReverse/index for
 * the city at that latitude and longitude and stores the returned city id. An error answer is
 * retried a bounded number of times. Fixes from Android's location manager reach a listener
 * registered through the address map controller. Fixes are injected with Robolectric's shadow
 * location manager, and geo answers are canned on the local backend, which setUp resets so request
 * counts start at zero.
 */
package com.peltelin.driver.app.third.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.peltelin.driver.app.HHDriverApplication;
import com.sdk.address.LocationMarkerController;
import java.util.function.BooleanSupplier;
import okhttp3.HttpUrl;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationInitHelperTest {
    private LocalBackend backend;
    private Application app;

    @Before
    public void setUp() {
        backend = LocalBackend.start();
        backend.reset();
        app = HHDriverApplication.getInstance();
    }

    @Test
    public void cityIdAfterStartComesFromTheGeoAnswerForTheGpsFix() throws Exception {
        DriverInfoService.INSTANCE.onLogin("7", "13800000000");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        // The answer is set before init so the first geo request already gets it.
        backend.answer("dGeoReverse/index", "{\"errno\":0,\"data\":{\"cityId\":\"33\"}}");

        LocationInitHelper.init(app);

        // The city id is kept as the string "33" and read back from the location service as the
        // int 33.
        await(() -> "33".equals(DriverInfoService.INSTANCE.getLastGeoCityId()));
        assertEquals(33, LocationService.getInstance().getCityId());
        HttpUrl geo = backend.lastRequest("dGeoReverse/index").getRequestUrl();
        // The geo call goes to the bare path with lat and lng taken from the injected fix.
        assertEquals("/dGeoReverse/index", geo.encodedPath());
        assertEquals("39.9", geo.queryParameter("lat"));
        assertEquals("116.4", geo.queryParameter("lng"));
    }

    @Test
    public void anErrorAnswerIsRetriedUpToTheConfiguredCount() throws Exception {
        backend.answer("dGeoReverse/index", "{\"errno\":500}");

        LocationInitHelper.init(app);

        // With the error answer, one first request plus getMaxRetryGeoCount retries is expected.
        // The test then waits another 200 ms and idles the looper so any extra request would show
        // up.
        await(() -> backend.requests().size() == 1 + LocationInitHelper.getMaxRetryGeoCount());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // The total is pinned at 4, so the configured retry count must be 3 for this to pass.
        assertEquals(4, backend.requests().size());
    }

    @Test
    public void androidsFixesReachTheListenersOfTheDiDiLocationSdkOnceTheLocationServiceRuns() throws Exception {
        // init runs before the controller subscribes, matching the premise that fixes reach
        // listeners once the location service runs.
        LocationInitHelper.init(app);
        LocationMarkerController addressMap = new LocationMarkerController(app);
        addressMap.startLocationUpdates();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.91);
        fix.setLongitude(116.41);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        await(() -> addressMap.getLastLocation() != null);
        // Coordinates are compared with a 1e-9 tolerance, so a fix passed through unchanged
        // passes.
        assertEquals(39.91, addressMap.getLastLocation().getLatitude(), 1e-9);
        assertEquals(116.41, addressMap.getLastLocation().getLongitude(), 1e-9);
        // Updates are stopped so the listener doesn't outlive the test.
        addressMap.stopLocationUpdates();
    }

    /**
     * Polls up to 400 rounds of 25 ms, about ten seconds, idling the main looper between checks.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
