/*
 * Starts a local backend that answers the dGetActivityInfo path with a canned JSON body. It then
 * asks HomeRequest for the listen-assistant order guide and waits for the callback. Finally it
 * checks both the parsed card and the query parameters of the request that reached the backend.
 */
package com.didi.sdk.business.core.home.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.core.home.model.ListenAssistant;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.backend.LocalBackend;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class HomeRequestTest {

    @Test
    public void orderGuideRequestBringsTheListenAssistantCard() throws Exception {
        ContextProviderService.INSTANCE.init(RuntimeEnvironment.getApplication());
        LocalBackend backend = LocalBackend.start();
        backend.answer("dGetActivityInfo", "{\"errno\":0,\"data\":{\"title\":\"Listen assistant\",\"content\":\"3 orders nearby\"}}");
        // Both callbacks count down, so an error answer releases the wait instead of holding it
        // for the full timeout.
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<ListenAssistant> result = new AtomicReference<>();

        HomeRequest.INSTANCE.getOrderGuideInfo("listen_assistant", new NetRequestCallback<ListenAssistant>() {
            @Override
            public void onReceiveResponse(String id, ListenAssistant value) {
                result.set(value);
                done.countDown();
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                done.countDown();
            }
        });

        // Waits at most 10 seconds; a false result from await fails the test instead of letting it
        // hang.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("3 orders nearby", result.get().getData().getContent());
        RecordedRequest request = backend.lastRequest("dGetActivityInfo");
        // The tag passed to getOrderGuideInfo is expected as data_tag, and message_notice_status
        // is expected as "0".
        assertEquals("listen_assistant", request.getRequestUrl().queryParameter("data_tag"));
        assertEquals("0", request.getRequestUrl().queryParameter("message_notice_status"));
    }
}
