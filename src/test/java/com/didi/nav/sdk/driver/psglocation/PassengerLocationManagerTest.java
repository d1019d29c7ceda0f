/*
 * Runs PassengerLocationManager's polling against the local backend. The answer for
 * driver/userlocation is a serialized UserLocationRes with one GPS location for user 7. The
 * manager reads its passengers from a supplier and reports through a callback, and the test waits
 * for that callback. It then checks that the latitude, longitude and "gps" provider were written
 * onto the PassengerInfo. It also checks that the outgoing UserLocationReq carried the configured
 * token and the passenger's id as a numeric user id.
 */
package com.didi.nav.sdk.driver.psglocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.common.navigation.data.NavLocation;
import com.didi.nav.sdk.common.NavUserConfig;
import com.didi.nav.sdk.driver.psglocation.pb.DoublePoint;
import com.didi.nav.sdk.driver.psglocation.pb.LocationSource;
import com.didi.nav.sdk.driver.psglocation.pb.UserLocation;
import com.didi.nav.sdk.driver.psglocation.pb.UserLocationReq;
import com.didi.nav.sdk.driver.psglocation.pb.UserLocationRes;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;
import com.squareup.wire.Wire;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PassengerLocationManagerTest {

    @Test
    public void pollingPutsTheServersLocationOnThePassenger() throws Exception {
        // 38.4 / 116.8 / 10f encode to bytes below 0x80, so the proto answer survives the text backend
        UserLocationRes res = new UserLocationRes(0, "ok", Collections.singletonList(
                new UserLocation(7L, 0, new DoublePoint(38.4, 116.8), LocationSource.GPS, 10f)));
        LocalBackend backend = LocalBackend.start();
        // ISO-8859-1 maps each byte 0–255 to exactly one char, so the proto bytes become a string
        // byte for byte.
        backend.answer("driver/userlocation", new String(res.toByteArray(), StandardCharsets.ISO_8859_1));
        // Supplies the token the request is later checked to carry. It is set before start, so the
        // first poll already has it.
        NavUserConfig.getInstance().setUserInfo(123L, 260, "token-1");

        // The passenger id is the string "7", while the answer's UserLocation carries 7L and the
        // request is checked for Long 7.
        final PassengerInfo passenger = new PassengerInfo("order-1", "7");
        // A one-element array lets the lambda set the result. Generic arrays can't be created
        // directly, hence the raw List[] creation.
        final List<PassengerInfo>[] delivered = new List[1];
        PassengerLocationManager manager = new PassengerLocationManager(RuntimeEnvironment.getApplication());
        manager.setPassengerSource(() -> Collections.singletonList(passenger));
        manager.setInterval(60);
        manager.setCallback(locations -> delivered[0] = locations);
        manager.start();
        // Waits up to 50 rounds of 100 ms, idling the main looper each time so a callback posted
        // to the main thread can run.
        for (int i = 0; i < 50 && delivered[0] == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Released before the asserts, so polling stops even when an assert fails.
        manager.release();

        assertNotNull(delivered[0]);
        NavLocation location = delivered[0].get(0).getLocation();
        assertEquals(38.4, location.latitude, 1e-9);
        assertEquals(116.8, location.longitude, 1e-9);
        // The provider string comes from LocationSource.GPS in the answer.
        assertEquals("gps", location.provider);
        UserLocationReq sent = new Wire().parseFrom(
                backend.lastRequest("driver/userlocation").getBody().readByteArray(), UserLocationReq.class);
        assertEquals("token-1", sent.token);
        // The string id "7" arrives in the request as the Long 7.
        assertEquals(Long.valueOf(7), sent.users.get(0).userId);
    }
}
