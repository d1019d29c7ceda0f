/*
 * Runs DriverStatusRunnable against a LocalBackend that answers dCheckDriverStatus with errno 0,
 * after message notices are enabled on AssistantWindowBusinessService. It checks that the callback
 * gets that response and that the request carried message_notice_status=1. Both callback paths
 * complete the same future, so an error response also ends the wait and then fails the errno
 * check.
 */
package com.didi.sdk.business.core.statedetection.net;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowBusinessService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.backend.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DriverStatusRunnableTest {

    @Test
    public void statusCheckCarriesTheMessageNoticeSwitch() throws Exception {
        ContextProviderService.INSTANCE.init(RuntimeEnvironment.getApplication());
        LocalBackend backend = LocalBackend.start();
        backend.answer("dCheckDriverStatus", "{\"errno\":0,\"errmsg\":\"ok\"}");
        AssistantWindowBusinessService.getInstance().setMessageNoticeEnabled(true);
        CompletableFuture<BaseNetResponse> answer = new CompletableFuture<>();

        new DriverStatusRunnable(new NetRequestCallback<BaseNetResponse>() {
            @Override
            public void onReceiveResponse(String id, BaseNetResponse value) {
                answer.complete(value);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                answer.complete(response);
            }
        }).run();
        // The callback may arrive through the main looper, so the main looper is idled once here
        // and again inside the polling loop below.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        // The loop polls for up to ten seconds, idling the main looper and sleeping 10 ms each
        // round, until the future completes.
        long end = System.currentTimeMillis() + 10_000;
        while (!answer.isDone() && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // If the future is still not done after the loop, this one-second get throws a
        // TimeoutException and fails the test.
        assertEquals(0, answer.get(1, TimeUnit.SECONDS).errno);
        // The enabled notice switch is expected to be sent as the string "1".
        assertEquals("1", backend.lastRequest("dCheckDriverStatus").getRequestUrl().queryParameter("message_notice_status"));
    }
}
