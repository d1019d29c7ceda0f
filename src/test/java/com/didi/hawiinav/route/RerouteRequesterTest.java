/*
 * Drives reroute and parallel-road requesters against a MockWebServer whose dispatcher holds every
 * reply until a latch is released. This lets the reroute time-out fire first, and the test then
 * checks that the late routes still arrive. The test decodes each request's protobuf body to check
 * the scene, request type, first-route flag, current route id and map type, and it checks the
 * listener calls in order. tearDown releases the latch, stops the requester, restores the reroute
 * time-out setting, clears the host override and shuts the server down.
 */
package com.didi.hawiinav.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.hawiinav.common.utils.NavConfig;
import com.didi.hawiinav.outer.navigation.NaviWrapper;
import com.didi.hawiinav.v2.pb.order_route_api_proto.DriverOrderRouteReq;
import com.didi.hawiinav.v2.request.params.RouteSearchOptions;
import com.didi.hawiinav.v2.request.params.RouteSearchParams;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.RouteCallbacks;
import com.didi.sdk.foundation.net.NetManager;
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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** Reroute and parallel-road searches: their scene in the request, their listener calls, the reroute time-out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RerouteRequesterTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher waits on this latch for up to 10 s; once it is counted down, every request is
     * answered at once.
     */
    private final CountDownLatch answerNow = new CountDownLatch(1);
    private final Listener listener = new Listener();
    private RouteRequester requester;

    static final class Listener implements RouteCallbacks.RouteRequestListener {
        /**
         * Records every listener call as a string in the order it arrives, with the search type or
         * the error code and state in it.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();
        volatile ArrayList<NavRoute> routes;

        @Override
        public void onSearchStarted(int type) {
            calls.add("started " + type);
        }

        @Override
        public void onSearchFinished(ArrayList<NavRoute> routes, String errorCode) {
            this.routes = routes;
            calls.add("finished " + errorCode);
        }

        @Override
        public void onRerouteFinished(ArrayList<NavRoute> routes, String errorCode, int requestState) {
            this.routes = routes;
            calls.add("rerouted " + errorCode + " state " + requestState);
        }

        @Override
        public void onRerouteTimeout() {
            calls.add("timeout");
        }
    }

    @Before
    public void setUp() throws Exception {
        NaviWrapper.init(RuntimeEnvironment.getApplication());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Each reply is delayed until the latch falls, or for 10 s at most, and is then
                // always the two-route answer.
                answerNow.await(10, TimeUnit.SECONDS);
                return new MockResponse().setBody(new Buffer().write(RouteAnswers.twoRoutesAnswer()));
            }
        });
        server.start();
        NetManager.setHostOverride(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Released first so that a dispatcher still blocked returns at once and shutdown does not
        // wait out the 10 s.
        answerNow.countDown();
        if (requester != null) {
            requester.stop();
        }
        // NavConfig is set through a static call, so the time-out is put back to false, 10, 3 to
        // keep this test's setting from reaching others.
        NavConfig.setRerouteTimeout(false, 10, 3);
        NetManager.setHostOverride(null);
        server.shutdown();
    }

    private static RouteSearchParams params() {
        RouteSearchParams params = RouteAnswers.fill(new RouteSearchParams());
        // Sent as currentRouteId in the reroute request.
        params.setCurrentRouteId("1001");
        return params;
    }

    @Test
    public void slowRerouteTimesOutAndItsLateRoutesStillArrive() throws Exception {
        // Turns the reroute time-out on so that it fires within 3 s of looper time.
        NavConfig.setRerouteTimeout(true, 3, 3);
        requester = new RerouteRequester(params(), new RouteSearchOptions(), listener);

        requester.start();
        // The reroute reports search type -1 when it starts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("started -1"), listener.calls);

        // After 3 s the time-out fires while the server is still holding the reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("started -1", "timeout"), listener.calls);

        // The reply released after the time-out is still delivered, through onRerouteFinished with
        // the succeeded state.
        answerNow.countDown();
        waitFor(() -> listener.routes != null);
        assertEquals(List.of("started -1", "timeout", "rerouted 0 state " + RouteRequester.STATE_SUCCEEDED),
                listener.calls);
        assertEquals(2, listener.routes.size());

        DriverOrderRouteReq sent = new Wire().parseFrom(
                server.takeRequest(1, TimeUnit.SECONDS).getBody().readByteArray(), DriverOrderRouteReq.class);
        // The reroute request is sent with scene 1, request type 1, first route false and the
        // current route id.
        assertEquals(Integer.valueOf(1), sent.scene);
        assertEquals(Integer.valueOf(1), sent.requestType);
        assertEquals(Boolean.FALSE, sent.firstRoute);
        assertEquals("1001", sent.currentRouteId);
    }

    @Test
    public void parallelRoadSearchAsksForANewPlan() throws Exception {
        // Released before start, so the server answers at once.
        answerNow.countDown();
        // Map type 10 from the options reaches the request.
        requester = new ParallelRouteRequester(params(), new RouteSearchOptions().setMapType(10), listener);

        requester.start();
        waitFor(() -> listener.routes != null);

        // The parallel search uses onSearchStarted with type 0 and onSearchFinished, not the
        // reroute callbacks.
        assertEquals(List.of("started 0", "finished 0"), listener.calls);
        assertEquals("1001", listener.routes.get(0).getRouteId());
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        // This search goes to the path ending in "b/", not the first-route path.
        assertEquals("/navi/v1/driver/orderroute/b/", request.getPath());
        DriverOrderRouteReq sent = new Wire().parseFrom(request.getBody().readByteArray(), DriverOrderRouteReq.class);
        // Scene 6 and request type 0, unlike the reroute's scene 1 and request type 1.
        assertEquals(Integer.valueOf(6), sent.scene);
        assertEquals(Integer.valueOf(0), sent.requestType);
        assertEquals(Integer.valueOf(10), sent.mapType);
    }

    /**
     * The same polling as in FirstRouteRequesterTest: up to 250 rounds 20 ms apart, running the
     * main looper, then a last idle before asserting.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
