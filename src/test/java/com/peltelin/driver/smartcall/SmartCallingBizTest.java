package com.peltelin.driver.smartcall;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.backend.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmartCallingBizTest {

    @Test
    public void uploadCallStatusPostsTheCallOfTheOrder() throws Exception {
        LocalBackend backend = LocalBackend.start();
        backend.reset();
        AtomicReference<BaseNetResponse> answer = new AtomicReference<>();

        SmartCallingBiz.uploadCallStatus("p-1", 2, 5, "oid-9", new NetRequestCallback<BaseNetResponse>() {
            @Override
            public void onReceiveResponse(String id, BaseNetResponse response) {
                answer.set(response);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                answer.set(response);
            }
        });
        for (int i = 0; i < 400 && answer.get() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(0, answer.get().errno);
        RecordedRequest request = backend.lastRequest("dUploadCallStatus");
        assertEquals("oid-9", request.getRequestUrl().queryParameter("oid"));
        assertEquals("p-1", request.getRequestUrl().queryParameter("phone_id"));
        assertEquals("2", request.getRequestUrl().queryParameter("phone_type"));
        assertEquals("5", request.getRequestUrl().queryParameter("status"));
    }
}
