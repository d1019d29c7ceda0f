/*
 * Saves a listen mode through ListenModeRequester against a LocalBackend that echoes the mode_type
 * and is_open query parameters back as the response. It then checks the echoed mode and the
 * city_id the request carried. The into helper bridges the callback API to a CompletableFuture, so
 * the test can block, with a timeout, for a result delivered on a worker thread.
 */
package com.didi.sdk.business.core.modesettings.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class ListenModeRequesterTest {

    /**
     * On success the future completes with the parsed response. On error it completes
     * exceptionally with an AssertionError holding the response text, so saved.get rethrows it and
     * the test fails at once instead of waiting out the timeout.
     */
    private static NetRequestCallback<ListenModeResponse> into(CompletableFuture<ListenModeResponse> result) {
        return new NetRequestCallback<ListenModeResponse>() {
            @Override
            public void onReceiveResponse(String id, ListenModeResponse value) {
                result.complete(value);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                result.completeExceptionally(new AssertionError(response.toString()));
            }
        };
    }

    @Test
    public void savedModeComesBackFromTheServer() throws Exception {
        LocalBackend backend = LocalBackend.start();
        // the server keeps the mode it was sent and answers it
        backend.answer("dSetListenMode", request -> {
            HttpUrl url = request.getRequestUrl();
            // For a request with mode_type=2 and is_open=1 this builds
            // {"errno":0,"data":{"mode_type":2,"is_open":1}}.
            return "{\"errno\":0,\"data\":{\"mode_type\":" + url.queryParameter("mode_type")
                    + ",\"is_open\":" + url.queryParameter("is_open") + "}}";
        });
        // The city id is set on LocationService beforehand; the test expects it to reach the
        // request as the city_id parameter "33".
        LocationService.getInstance().setCityId(33);
        ListenModeResponse mode = new ListenModeResponse();
        mode.data = new ListenModeResponse.ListenMode();
        mode.data.modeType = 2;
        CompletableFuture<ListenModeResponse> saved = new CompletableFuture<>();

        // The true flag is expected to arrive as is_open=1, which the echo returns as isOpen.
        new ListenModeRequester(ThreadType.WORKER).save(mode, true, into(saved));

        // The ten-second bound keeps a lost callback from hanging the test run.
        ListenModeResponse answer = saved.get(10, TimeUnit.SECONDS);
        assertNotNull(answer.data);
        assertEquals(2, answer.data.modeType);
        assertEquals(1, answer.data.isOpen);
        assertEquals("33", backend.lastRequest("dSetListenMode").getRequestUrl().queryParameter("city_id"));
    }
}
