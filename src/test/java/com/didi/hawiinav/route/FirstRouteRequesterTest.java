/*
 * Drives a first-route requester against a local MockWebServer and records what its search
 * callback hears. setUp initialises NaviWrapper, sends the network host to the server and delivers
 * a location fix, all before the requester is built, so the first request carries that fix. Each
 * test queues the server's replies and starts the requester. It then runs the paused Robolectric
 * main looper until the condition it needs holds, because replies arrive on OkHttp threads and
 * results come back through the looper. Retries are reached by moving the looper clock forward by
 * exactly each retry's delay. The tests cover a parsed success, one retry after a 502, a service
 * error that is not retried, giving up after the retry limit, and stopping while a retry is
 * pending.
 */
package com.didi.hawiinav.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.hawiinav.outer.navigation.NavRouteAdapter;
import com.didi.hawiinav.outer.navigation.NaviWrapper;
import com.didi.hawiinav.v2.pb.order_route_api_proto.DriverOrderRouteReq;
import com.didi.hawiinav.v2.request.params.RequestConfig;
import com.didi.hawiinav.v2.request.params.RouteRequestParams;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NavigationListeners;
import com.didi.sdk.foundation.net.NetManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.squareup.wire.Wire;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** The first route of a navigation: asked from the route service, read into routes, retried while it fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirstRouteRequesterTest {
    /**
     * JUnit creates a new test instance for each test, so every test gets its own server and
     * callback.
     */
    private final MockWebServer server = new MockWebServer();
    private final Callback callback = new Callback();
    private FirstRouteRequester requester;

    /** What the search callback heard, in order. */
    static final class Callback implements NavigationListeners.SearchRouteCallback {
        /**
         * Callbacks can arrive on another thread than the test's, so the list is copy-on-write and
         * the fields below are volatile.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();
        volatile ArrayList<NavRoute> routes;
        volatile String errorCode;

        @Override
        public void onBeginToSearch() {
            calls.add("begin");
        }

        @Override
        public void onFinishToSearch(ArrayList<NavRoute> routes, String errorCode) {
            calls.add("finish " + errorCode);
            this.routes = routes;
            // errorCode is written after routes, and the tests wait until errorCode is non-null.
            // Because both fields are volatile, routes is visible by the time errorCode is seen.
            this.errorCode = errorCode;
        }

        @Override
        public void onRetryFail() {
            calls.add("retryFail");
        }
    }

    @Before
    public void setUp() throws Exception {
        NaviWrapper.init(RuntimeEnvironment.getApplication());
        server.start();
        // All requests go to the server's root URL; tearDown sets the override back to null.
        NetManager.setHostOverride(server.url("/").toString());
        // This fix's latitude 39.9001 is what the first test finds as the request's first
        // location.
        DIDILocationManager.getInstance().deliverLocation(new DIDILocation(39.9001, 116.4001, 90f, 5f));
        // fill sets the origin, the destination, one pass point and the order id, which the test
        // later reads back from the decoded request.
        requester = new FirstRouteRequester(RouteAnswers.fill(new RouteRequestParams()), RequestConfig::new, callback);
    }

    @After
    public void tearDown() throws Exception {
        // Stopping first means no pending retry can fire after the host override is cleared and
        // the server is shut down.
        requester.stop();
        NetManager.setHostOverride(null);
        server.shutdown();
    }

    @Test
    public void routesOfTheAnswerReachTheCallback() throws Exception {
        // One successful reply that carries two routes.
        server.enqueue(new MockResponse().setBody(new Buffer().write(RouteAnswers.twoRoutesAnswer())));

        requester.start();
        // A non-null errorCode means onFinishToSearch has run.
        waitFor(() -> callback.errorCode != null);

        assertEquals(List.of("begin", "finish 0"), callback.calls);
        assertEquals(2, callback.routes.size());
        NavRouteAdapter best = (NavRouteAdapter) callback.routes.get(0);
        assertEquals("1001", best.getRouteId());
        // The answer gives a traffic time of 900 s, and it reads back as 15, which is 900 / 60.
        assertEquals(15, best.getTravelTime());
        // Shape point 3, given as (39930000, 116430000) in micro-degrees, comes back as
        // LatLng(39.93, 116.43).
        assertEquals(new LatLng(39.93, 116.43), best.getPoints().get(3));
        // One color entry, matching the single traffic status line in the first route.
        assertEquals(1, best.getSegmentColors().length);
        assertEquals("1002", callback.routes.get(1).getRouteId());
        assertEquals(RouteRequester.STATE_SUCCEEDED, requester.getRequestState());

        // the request went to the default route service as a first route, with the points and the recent fix
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/navi/v1/driver/orderroute/", request.getPath());
        // The first attempt carries no retry header; a retry sends its number in this header.
        assertNull(request.getHeader("DidiMap-Retry"));
        DriverOrderRouteReq sent = new Wire().parseFrom(request.getBody().readByteArray(), DriverOrderRouteReq.class);
        // These are the values sent when the requester gets no search options: first route true,
        // request index 0, request type 0, map type 5 and client type "6".
        assertEquals(Boolean.TRUE, sent.firstRoute);
        assertEquals(Integer.valueOf(0), sent.requestIndex);
        assertEquals(Integer.valueOf(0), sent.requestType);
        assertEquals(Integer.valueOf(5), sent.mapType);
        assertEquals("6", sent.clientType);
        assertEquals("order-1", sent.orderId);
        // The origin, the destination and the pass point come from fill, and the first location
        // comes from the fix delivered in setUp.
        assertEquals(39.90, sent.origin.lat, 1e-9);
        assertEquals(116.43, sent.destination.lng, 1e-9);
        assertEquals(1, sent.passPoints.size());
        assertEquals(39.9001, sent.locations.get(0).lat, 1e-9);
        assertNotNull(sent.sessionId);
        // A successful first attempt leads to no further requests.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void failedRequestIsTriedAgainAndItsAnswerStillArrives() throws Exception {
        // A 502 first and a good reply second, so only the retry can succeed.
        server.enqueue(new MockResponse().setResponseCode(502));
        server.enqueue(new MockResponse().setBody(new Buffer().write(RouteAnswers.twoRoutesAnswer())));

        requester.start();
        // The 502 brings no callback; the search goes on only once the clock reaches retry 1.
        advanceToRetry(1);
        waitFor(() -> callback.errorCode != null);

        // the failed attempt waits for its retry (5 s) without telling the callback
        assertEquals(List.of("begin", "finish 0"), callback.calls);
        assertEquals(2, callback.routes.size());
        assertEquals(2, server.getRequestCount());
        server.takeRequest(1, TimeUnit.SECONDS);
        // The second request is the retry, and it sends retry number 1 in the header.
        assertEquals("1", server.takeRequest(1, TimeUnit.SECONDS).getHeader("DidiMap-Retry"));
    }

    @Test
    public void serviceErrorThatIsNotRetryableEndsTheSearch() throws Exception {
        // Return code 30007 with no route pack.
        server.enqueue(new MockResponse().setBody(new Buffer().write(RouteAnswers.answer(30007, null))));

        requester.start();
        waitFor(() -> callback.errorCode != null);
        // Five minutes of looper time pass with no retry, which shows this code is not retried.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));

        assertEquals(List.of("begin", "finish 30007"), callback.calls);
        // The routes list is empty rather than null.
        assertTrue(callback.routes.isEmpty());
        assertEquals(RouteRequester.STATE_FAILED, requester.getRequestState());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void searchGivesUpAfterTenRetries() throws Exception {
        // Eleven failures: the first attempt and ten retries (i runs from 0 to 10).
        for (int i = 0; i <= 10; i++) {
            server.enqueue(new MockResponse().setResponseCode(503));
        }

        requester.start();
        // Every retry is reached in turn: wait until it is scheduled, then move the clock by its
        // delay.
        for (int retry = 1; retry <= requester.getMaxRetryCount(); retry++) {
            advanceToRetry(retry);
        }
        waitFor(() -> callback.errorCode != null);

        // After the last retry fails, the callback gets finish with code 90001 and then
        // onRetryFail, in that order.
        assertEquals(List.of("begin", "finish 90001", "retryFail"), callback.calls);
        assertEquals(11, server.getRequestCount());
    }

    @Test
    public void stoppedSearchSendsNoMore() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));

        requester.start();
        // A retry count of 1 means the 500 was handled and a retry is pending. The search is
        // stopped before the clock reaches it.
        waitFor(() -> requester.retryCount == 1);
        requester.stop();
        // A minute of looper time after stop sends nothing more; the callback never hears a
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

        assertEquals(List.of("begin"), callback.calls);
        assertEquals(RouteRequester.STATE_STOPPED, requester.getRequestState());
        assertEquals(1, server.getRequestCount());
    }

    /** Lets the failed attempt schedule retry {@code n}, then moves the clock to it. */
    private void advanceToRetry(int n) throws InterruptedException {
        // Waits for the count first, because the pending task checked below belongs to retry n
        // only after this count has risen.
        waitFor(() -> requester.retryCount >= n);
        // the retry is posted right after the count goes up, from OkHttp's thread
        waitFor(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        // Moves the paused clock by retry n's delay. The task was posted just before, at the
        // current clock time, so it runs now; idling before the post would have left it scheduled
        // beyond this step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(requester.getRetryDelay(n)));
    }

    /** Runs the main looper until the condition holds (the network answers on OkHttp's threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Tries up to 250 rounds, 20 ms apart (about 5 s). Each round runs pending main-looper
        // tasks, since work posted from OkHttp threads runs only when the looper is idled. A last
        // idle before the assertion catches a task that was posted during the final sleep.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
