/*
 * Runs a TrafficStatusManager against a local MockWebServer that returns one protobuf
 * TrafficStatusRes, and checks both directions. The request body must decode as a TrafficStatusReq
 * carrying the route id from RequestInfo. The listener must receive a TrafficStatusResult whose
 * segments and navi events come from the reply. NetManager is pointed at the server through a host
 * override. tearDown clears that override and stops both the manager and the server, so other
 * tests are not sent to this server.
 */
package com.didi.map.sdk.sharetrack.soso.inner.passenger.traffic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.map.sdk.proto.passenger.NaviTrafficSegment;
import com.didi.map.sdk.proto.passenger.TrafficItem;
import com.didi.map.sdk.proto.passenger.TrafficStatusReq;
import com.didi.map.sdk.proto.passenger.TrafficStatusRes;
import com.didi.navi.outer.json.TrafficStatusResult;
import com.didi.sdk.foundation.net.NetManager;
import com.squareup.wire.Wire;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrafficStatusManagerTest {
    /**
     * Each test instance gets its own server. The reply is queued before the server is started.
     */
    private final MockWebServer server = new MockWebServer();
    private TrafficStatusManager manager;

    /**
     * manager is still null when a test fails before building it, hence the null check.
     */
    @After
    public void tearDown() throws Exception {
        if (manager != null) {
            manager.stop();
        }
        NetManager.setHostOverride(null);
        server.shutdown();
    }

    @Test
    public void trafficOfTheRequestedRouteReachesTheListener() throws Exception {
        // The reply holds plain traffic items (indices 2 to 9), one navi segment (index 3, 40
        // seconds) and two event bytes. Only the segment and event bytes are asserted later.
        byte[] reply = new TrafficStatusRes.Builder().ret(0)
                .traffic(Collections.singletonList(new TrafficItem.Builder().startIndex(2).endIndex(9).build()))
                .traffic_segments(Collections.singletonList(new NaviTrafficSegment.Builder().segidx(3).time_s(40).build()))
                .naviEvents(ByteString.of((byte) 7, (byte) 8))
                .build().toByteArray();
        // The protobuf bytes are written into an okio Buffer, so the body is sent as raw bytes
        // rather than as text.
        server.enqueue(new MockResponse().setBody(new Buffer().write(reply)));
        server.start();
        NetManager.setHostOverride(server.url("/").toString());

        // A one-slot array lets the lambda listener store the result, since a captured local must
        // be effectively final.
        TrafficStatusResult[] received = new TrafficStatusResult[1];
        manager = new TrafficStatusManager(RuntimeEnvironment.getApplication());
        // The route id is given as the string "123" and must arrive in the request as Long 123.
        // The phone number is null here.
        manager.setRequestInfo(new TrafficStatusManager.RequestInfo() {
            @Override
            public String getRouteId() {
                return "123";
            }

            @Override
            public String getTicket() {
                return "ticket";
            }

            @Override
            public String getPhoneNum() {
                return null;
            }
        });
        manager.setListener(result -> received[0] = result);
        manager.start();
        // the timer waits a period before its first run; resuming it wakes it now
        RecordedRequest request = null;
        // Up to 50 rounds of unpausing, then waiting 100 ms for a request, about five seconds in
        // all. The loop ends on the first recorded request.
        for (int i = 0; i < 50 && request == null; i++) {
            manager.setPaused(false);
            request = server.takeRequest(100, TimeUnit.MILLISECONDS);
        }
        // Wire decodes the recorded body back into the request message so its fields can be
        // compared.
        TrafficStatusReq sent = new Wire().parseFrom(request.getBody().readByteArray(), TrafficStatusReq.class);
        assertEquals(Long.valueOf(123L), sent.routeId);
        assertEquals(Integer.valueOf(2), sent.is_navi);
        // Up to 100 rounds of 20 ms. Each round idles Robolectric's main looper so anything the
        // manager posted there can reach the listener.
        for (int i = 0; i < 100 && received[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(received[0]);
        // Index 3 and time 40 come from segidx and time_s of the single NaviTrafficSegment. The
        // bytes 7 and 8 come from naviEvents.
        assertEquals(3, received[0].segments.get(0).segmentIndex);
        assertEquals(40, received[0].segments.get(0).timeSeconds);
        assertArrayEquals(new byte[]{7, 8}, received[0].naviEvents);
    }
}
