/*
 * Drives the trip page's route planning end to end under Robolectric. A TripBusinessPresenter over
 * a TripModel is started with a pickup and a destination while the wait-for-location toggle is on
 * and the local backend answers the route API with RouteAnswers.answer(30012, null). The test
 * checks that no route request goes out while the only fix is (0,0), and that the first real fix
 * sends a request whose origin and destination latitudes match. It also checks that the failing
 * answer puts the retry text on the map view. tearDown turns the toggle off and resets the backend
 * after each test.
 */
package com.didi.nav.sdk.driver.order.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.common.map.model.LatLng;
import com.didi.hawiinav.route.RouteAnswers;
import com.didi.hawiinav.v2.pb.order_route_api_proto.DriverOrderRouteReq;
import com.didi.nav.sdk.NavHost;
import com.didi.nav.sdk.NavSdkManager;
import com.didi.nav.sdk.R;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.map.maprouter.sdk.base.RouteRequester;
import com.didichuxing.map.maprouter.sdk.base.RouterPoi;
import com.squareup.wire.Wire;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The order page's route planning, as the trip scene's page (TripBusinessPresenter over TripModel) runs it. */
@RunWith(RobolectricTestRunner.class)
public class BaseOrderBusinessPresenterTest {
    /**
     * The same path prefix is used to register the canned answer and to read back the last request
     * sent to it.
     */
    private static final String ROUTE_API = "navi/v1/driver/orderroute/";

    /**
     * Runs after each test, so the toggle and backend answers set here do not carry into other
     * tests.
     */
    @After
    public void tearDown() {
        Apollo.setToggle("map_nav_route_wait_location", false, null);
        LocalBackend.start().reset();
    }

    /**
     * Polls up to 250 times, idling the main looper and sleeping 20 ms each round, about 5 s in
     * all, then fails with a message. The looper is idled because posted main-thread work runs
     * here only when it is drained.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * Searches only the direct TextView children of the map view, not nested views. contentEquals
     * compares characters, so a styled text with the same content also matches.
     */
    private static boolean shows(ViewGroup map, String text) {
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i) instanceof TextView && text.contentEquals(((TextView) map.getChildAt(i)).getText())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void plansFromTheFirstGoodFixAndOffersRetryOnANetworkFailure() throws Exception {
        // With this toggle on, planning is expected to wait for a usable location, which the null
        // check below relies on.
        Apollo.setToggle("map_nav_route_wait_location", true, null);
        LocalBackend backend = LocalBackend.start().answer(ROUTE_API, RouteAnswers.answer(30012, null));
        Application app = RuntimeEnvironment.getApplication();
        NavSdkManager.getInstance().init(app, true);
        TripModel page = new TripModel(new NavHost.Navigator() {
            public int getPlayOrderMapBottomMargin() { return 300; }
            public int getPlayOrderMapLeftMargin() { return 20; }
            public int getPlayOrderMapRightMargin() { return 20; }
        });
        TripBusinessPresenter trip = new TripBusinessPresenter(page, "order-1", 3);
        RouterPoi pickup = new RouterPoi(new LatLng(39.90, 116.40), "上车点");
        pickup.travelId = "travel-1";
        DIDILocationManager.getInstance().deliverLocation(new DIDILocation(0, 0, 0f, 5f)); // no position yet

        trip.start(new RouteRequester(pickup, new RouterPoi(new LatLng(39.95, 116.45), "望京"), null));
        // Null means the route API was never called, so planning waited instead of using the (0,0)
        // fix.
        assertNull(backend.lastRequest(ROUTE_API));

        // This is a real fix at the pickup coordinates. From here the request and its failing
        // answer run asynchronously, which is why the test uses waitFor.
        DIDILocationManager.getInstance().deliverLocation(new DIDILocation(39.90, 116.40, 0f, 5f));
        String retry = app.getString(R.string.nav_get_route_failed_retry_text);
        waitFor(() -> shows(page.getMapView(), retry));
        // Decodes the recorded body as a Wire protobuf DriverOrderRouteReq, so the request must go
        // out as protobuf bytes. The origin latitude 39.90 matches both the fix and the pickup.
        // The destination latitude 39.95 is the second poi.
        DriverOrderRouteReq request = new Wire().parseFrom(backend.lastRequest(ROUTE_API).getBody().readByteArray(),
                DriverOrderRouteReq.class);
        assertEquals(39.90, request.origin.lat, 1e-6);
        assertEquals(39.95, request.destination.lat, 1e-6);
        // Runs only if every assert above passed; a failing assert skips it.
        trip.onDestroy();
    }
}
