package com.didi.map.sug.business.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.didi.common.map.model.LatLng;
import com.didi.map.sug.business.data.ReverseAddress;
import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.map.sug.net.RequestCallback;
import com.didi.sdk.foundation.net.backend.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressServiceImplTest {

    @Test
    public void reverseGeoRoundTripsThroughThePoiHost() throws Exception {
        LocalBackend backend = LocalBackend.start();
        backend.answer("mapapi/reversegeo", "{\"errno\":0}");
        Context context = RuntimeEnvironment.getApplication();
        SugDriverInfo driver = new SugDriverInfo();
        driver.token = "tk";
        driver.driverId = 42L;
        final ReverseAddress[] result = new ReverseAddress[1];
        new AddressServiceImpl(context).reverseGeo(context, driver, new LatLng(39.9, 116.3),
                new RequestCallback<ReverseAddress>() {
                    @Override
                    public void onSuccess(ReverseAddress value) {
                        result[0] = value;
                    }

                    @Override
                    public void onFailure(IOException e) {
                    }
                });
        for (int i = 0; i < 50 && result[0] == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result[0]);
        HttpUrl url = backend.lastRequest("mapapi/reversegeo").getRequestUrl();
        assertEquals("39.9", url.queryParameter("select_lat"));
        assertEquals("116.3", url.queryParameter("select_lng"));
        assertEquals("42", url.queryParameter("user_id"));
        assertEquals("tk", url.queryParameter("token"));
        assertEquals("zh-CN", url.queryParameter("lang"));
    }
}
