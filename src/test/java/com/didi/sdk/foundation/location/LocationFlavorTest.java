/*
 * Checks that a city lookup by reverse geocoding goes through the location flavor to a local
 * backend and comes back as a city id. The location service gets a driver-state provider whose
 * city-update provider names the backend path. The backend is primed with a canned answer for that
 * path. updateCityId then completes asynchronously, so the test polls while idling the main looper
 * until the success or failure callback fills in the city. It then verifies the reported id, the
 * retry flag, the id stored as the last geo city, and the HTTP method used.
 */
package com.didi.sdk.foundation.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.LocationConfig;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.api.LocationServiceProvider;
import com.didi.sdk.foundation.net.backend.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationFlavorTest {

    @Test
    public void reverseGeocodedCityIsReportedAndKeptAsTheLastCity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextProviderService.INSTANCE.init(app);
        LocalBackend backend = LocalBackend.start();
        // Resetting before priming means only this test's canned reply and recorded requests are
        // seen.
        backend.reset();
        // The asserted id "1" matches only the cityIdFallback field of this reply, not anything
        // inside data.
        backend.answer("dGeoReverse/index", "{\"errno\":0,\"data\":{\"cityName\":\"北京\"},\"cityIdFallback\":\"1\"}");
        LocationService.getInstance().init(new LocationConfig.Builder().setApplication(app)
                .setDriverStateProvider(new LocationConfig.DriverStateProvider() {
                    @Override
                    public CityUpdateProvider getCityUpdateProvider() {
                        return new CityUpdateProvider() {
                            public String getHost() { return "geo.example.com"; }
                            public long getUpdateInterval() { return 60_000; }
                            public int getMaxRetryCount() { return 3; }
                            public boolean isIgnoreBlacklist() { return false; }
                            public String getPath() { return "dGeoReverse/index"; }
                        };
                    }

                    @Override
                    public boolean isOnline() { return false; }

                    @Override
                    public boolean isServing() { return false; }
                }).build());
        AtomicReference<String> city = new AtomicReference<>();
        AtomicReference<Boolean> retry = new AtomicReference<>();

        LocationFlavor.updateCityId(new LocationServiceProvider.GetCityIdCallback() {
            @Override
            public void onSuccess(String cityId) {
                city.set(cityId);
            }

            @Override
            public void onFail() {
                city.set("fail");
            }
        }, retry::set, 0);
        // Polls up to 200 times with a 25 ms sleep, about 5 seconds in all, idling the main looper
        // each round; the loop stops as soon as either callback sets the city.
        for (int i = 0; i < 200 && city.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("1", city.get());
        // A successful answer must not request a retry.
        assertFalse(retry.get());
        assertEquals("1", DriverInfoService.INSTANCE.getLastGeoCityId());
        // The flavor is expected to send the lookup to the configured path as a POST.
        assertEquals("POST", backend.lastRequest("dGeoReverse/index").getMethod());
    }
}
