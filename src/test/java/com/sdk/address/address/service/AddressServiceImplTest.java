/*
 * Checks that adding a home through AddressServiceImpl sends an update request to the LocalBackend
 * and then leaves the service's cache for that user holding just that one address. The callback
 * stores either the response or the IOException in one AtomicReference, so the poll loop ends on
 * success and on failure alike. A failure then shows up as a failed cache assertion, not as a
 * thrown exception.
 */
package com.sdk.address.address.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.GetUserInfoCallback;
import com.sdk.poibase.ResultCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressServiceImplTest {

    @Test
    public void addedHomeIsSavedOnServerThenReplacesTheCachedHome() throws Exception {
        LocalBackend backend = LocalBackend.start();
        AddressServiceImpl service = new AddressServiceImpl(RuntimeEnvironment.getApplication(), false);
        AddressParam param = new AddressParam();
        // Type 3 passes through unchanged: the cached entry below is asserted to have type 3 as
        // well.
        param.addressType = 3;
        param.getUserInfoCallback = new GetUserInfoCallback() {
            public String getUid() { return "u2"; }
            public String getToken() { return "t2"; }
            public String getUserId() { return "u2"; }
        };
        RpcPoiBaseInfo home = new RpcPoiBaseInfo();
        home.displayname = "回龙观";
        home.lat = 40.07;
        home.lng = 116.33;
        AtomicReference<Object> result = new AtomicReference<>();

        service.addAddress(param, new RpcPoi(home), new ResultCallback<HttpResultBase>() {
            @Override
            public void onSuccess(HttpResultBase data) {
                result.set(data);
            }

            @Override
            public void onFailure(IOException e) {
                result.set(e);
            }
        });
        // Up to 200 rounds of 25 ms, about five seconds, each draining the main looper so
        // callbacks posted back to the main thread can run.
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Both getUid and getUserId return u2, so this lookup finds the entry whichever of the two
        // ids the cache is keyed by.
        RpcCommon cached = service.getCommon("u2");
        assertEquals(1, cached.commonAddresses.size());
        assertEquals(3, cached.commonAddresses.get(0).type);
        assertEquals("回龙观", cached.commonAddresses.get(0).displayName);
        // Checks only that a displayname= key appears in the request body, not its value.
        assertTrue(backend.lastRequest("poiservice/common/update").getBody().readUtf8().contains("displayname="));
    }
}
