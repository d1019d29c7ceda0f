package com.didi.sdk.business.core.home.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.core.home.model.NIndexMenuResponse;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.backend.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IndexMenuApiTest {

    @Test
    public void indexMenuAnswerReachesTheCallbackWithTheRegisterUrl() throws Exception {
        LocalBackend backend = LocalBackend.start();
        backend.answer("dIndex/index", "{\"errno\":0,\"data\":{\"driverInfo\":{\"regUrl\":\"https://reg.example/\"}}}");
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<NIndexMenuResponse> result = new AtomicReference<>();

        IndexMenuApi.loadIndexMenu(new NetRequestCallback<NIndexMenuResponse>() {
            @Override
            public void onReceiveResponse(String id, NIndexMenuResponse value) {
                result.set(value);
                done.countDown();
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                done.countDown();
            }
        }, false, Collections.singletonMap("company_id", "7"));

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("https://reg.example/", result.get().getData().getDriverInfo().getRegUrl());
        assertTrue(backend.lastRequest("dIndex/index").getPath().contains("company_id=7"));
    }
}
