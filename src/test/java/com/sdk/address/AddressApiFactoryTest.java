/*
 * Checks that the address API made by AddressApiFactory loads common addresses from the local
 * backend. The canned answer goes through the callback, and the request carries the user's token.
 * The result arrives asynchronously, so the test polls while idling the main looper.
 */
package com.sdk.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.ResultCallback;
import com.sdk.poibase.model.common.RpcCommonPoi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AddressApiFactoryTest {

    @Test
    public void commonPoisComeFromTheServer() throws Exception {
        LocalBackend backend = LocalBackend.start();
        // The canned reply has one home entry whose display name is asserted below.
        backend.answer("poiservice/common/get", "{\"errno\":0,\"commonAddresses\":"
                + "[{\"name\":\"home\",\"type\":3,\"displayName\":\"望京SOHO\"}]}");
        AddressParam param = new AddressParam();
        param.mapType = "dmap";
        // This user callback returns the fixed token "t1", which the request body must contain.
        param.getUserInfoCallback = new AddressNavigatorTest.User();
        Context context = RuntimeEnvironment.getApplication();
        // An AtomicReference makes the list set by the callback visible to the polling loop.
        AtomicReference<ArrayList<RpcCommonPoi>> got = new AtomicReference<>();

        AddressApiFactory.create(context).queryCommonPois(context, param, new ResultCallback<ArrayList<RpcCommonPoi>>() {
            @Override
            public void onSuccess(ArrayList<RpcCommonPoi> pois) {
                got.set(pois);
            }

            @Override
            public void onFailure(IOException e) {
            }
        });
        // The loop polls up to 200 × 25 ms = 5 s and idles the main looper each time, so callbacks
        // posted there run. It has no assertion of its own, so a timeout fails later with a
        // NullPointerException.
        for (int i = 0; i < 200 && got.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("望京SOHO", got.get().get(0).displayName);
        // The token "t1" from the user callback must appear in the request body.
        assertTrue(backend.lastRequest("poiservice/common/get").getBody().readUtf8().contains("t1"));
    }
}
