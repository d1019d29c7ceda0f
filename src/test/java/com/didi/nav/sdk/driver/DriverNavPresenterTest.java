/*
 * Checks that when the route service refuses a destination change, changeDriverDestination reports
 * onFailure with the service's error code as its message. A local backend answers the order-route
 * path with code 30011. The callback appends whatever it hears to a buffer that the test polls
 * while idling the main looper.
 */
package com.didi.nav.sdk.driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.hawiinav.route.RouteAnswers;
import com.didi.sdk.foundation.net.backend.LocalBackend;

import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.presenter.listener.RouteResultCallback;
import com.didi.navi.outer.navigation.NavRoute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DriverNavPresenterTest {

    @Test
    public void aDestinationChangeTheRouteServiceRefusesFailsWithItsErrorCode() throws Exception {
        LocalBackend.start().answer("navi/v1/driver/orderroute/", RouteAnswers.answer(30011, null));
        final StringBuilder result = new StringBuilder();
        DriverNavPresenter presenter = new DriverNavPresenter(RuntimeEnvironment.getApplication(), null, null);
        presenter.changeDriverDestination(new LatLng(39.9, 116.3), new LatLng(39.95, 116.4), new RouteResultCallback() {
            @Override
            public void onSuccess(NavRoute route) {
                result.append("success");
            }

            @Override
            public void onFailure(String message) {
                result.append("failure:").append(message);
            }

            @Override
            public void onRetry() {
                result.append("retry");
            }
        });
        // Up to 250 rounds of idling the main looper and sleeping 20 ms give the reply about 5 s
        // to arrive; the loop ends as soon as any callback writes.
        for (int i = 0; i < 250 && result.length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The backend is reset before the assertion, so a failed check still leaves no canned
        // answer for later tests.
        LocalBackend.start().reset();
        // Exactly one callback must have fired: a retry or a success would have added its own
        // word.
        assertEquals("failure:30011", result.toString());
    }
}
