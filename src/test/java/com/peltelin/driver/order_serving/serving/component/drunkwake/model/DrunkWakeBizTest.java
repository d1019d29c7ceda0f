/*
 * Calls DrunkWakeBiz's requestDrunkWakeInfo against a local backend and checks both directions.
 * The reply must parse into DrunkWakeInfo with its content and url, and the posted body must be
 * only the order id as a form field. The callback can fire off the test thread, so the result is
 * kept in an AtomicReference and polled with sleeps and main looper drains.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DrunkWakeBizTest {

    @Test
    public void requestPostsTheOrderAndParsesTheReminder() throws Exception {
        LocalBackend backend = LocalBackend.start();
        backend.reset();
        backend.answer("dDrunkReminder", "{\"errno\":0,\"data\":{\"content\":\"wake up\",\"button_text\":\"open\",\"url\":\"https://h5.example/drunk\"}}");
        AtomicReference<DrunkWakeInfo> info = new AtomicReference<>();

        // Reached through Companion because the method sits on the companion object of a Kotlin
        // class.
        DrunkWakeBiz.Companion.requestDrunkWakeInfo("oid-3", new NetRequestCallback<DrunkWakeInfo>() {
            @Override
            public void onReceiveResponse(String id, DrunkWakeInfo response) {
                info.set(response);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
            }
        });
        // Polls up to 400 times at 25 ms and stops once a response is stored. An error leaves info
        // null, so the asserts below would fail.
        for (int i = 0; i < 400 && info.get() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("wake up", info.get().getData().getContent());
        assertEquals("https://h5.example/drunk", info.get().getData().getUrl());
        // The request body holds only order_id.
        assertEquals("order_id=oid-3", backend.lastRequest("dDrunkReminder").getBody().readUtf8());
    }
}
