/*
 * Serves canned JSON for the reverse-geocode and text-search paths from a LocalBackend, then calls
 * AddressServiceImpl for both. It checks that the parsed ReverseAddress and QueryAddress carry the
 * answers' fields. It also checks that the recorded request URLs carry the point, driver id, token
 * and query as query parameters. Both calls run at once and report through callbacks into a shared
 * two-slot array.
 */
package com.didi.map.sug.business.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.didi.common.map.model.LatLng;
import com.didi.map.sug.business.data.QueryAddress;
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
    public void reverseGeoAndTextSearchReturnTheAddressesThePoiHostSends() throws Exception {
        // Answers are registered per path. lastRequest later returns what each path received.
        LocalBackend backend = LocalBackend.start();
        backend.answer("mapapi/reversegeo", "{\"errno\":0,\"result\":[{\"poi_id\":\"p1\",\"displayname\":\"West Gate\","
                + "\"address\":\"1 Park Rd\",\"lat\":39.9,\"lng\":116.3,\"city_id\":1}]}");
        backend.answer("mapapi/textsearch", "{\"errno\":0,\"search_id\":\"s9\",\"result\":[{\"poi_id\":\"p2\","
                + "\"displayname\":\"Airport T3\",\"lat\":40.08,\"lng\":116.6}]}");
        Context context = RuntimeEnvironment.getApplication();
        // Driver id 42 and token tk are the values later expected as the user_id and token
        // parameters.
        SugDriverInfo driver = new SugDriverInfo();
        driver.token = "tk";
        driver.driverId = 42L;
        AddressServiceImpl service = new AddressServiceImpl(context);

        // Slot 0 takes the reverse result and slot 1 the search result. A null slot means no
        // answer yet.
        Object[] result = new Object[2];
        service.reverseGeo(context, driver, new LatLng(39.9, 116.3), callback(result, 0));
        service.textSearch(context, driver, "airport", 1, callback(result, 1));
        // Up to 50 rounds of 100 ms, about five seconds. Each round idles the main looper so
        // posted callbacks can run, and the loop stops once both slots are filled.
        for (int i = 0; i < 50 && (result[0] == null || result[1] == null); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The generic callback does not check types, so a result of the wrong type shows up here
        // as a ClassCastException.
        ReverseAddress reverse = (ReverseAddress) result[0];
        assertNotNull(reverse);
        assertEquals("West Gate", reverse.result.get(0).displayname);
        assertEquals("1 Park Rd", reverse.result.get(0).address);
        HttpUrl url = backend.lastRequest("mapapi/reversegeo").getRequestUrl();
        // The latitude 39.9 from the LatLng is sent as the select_lat parameter in its plain
        // double string form.
        assertEquals("39.9", url.queryParameter("select_lat"));
        assertEquals("42", url.queryParameter("user_id"));
        assertEquals("tk", url.queryParameter("token"));
        QueryAddress query = (QueryAddress) result[1];
        assertNotNull(query);
        assertEquals("s9", query.search_id);
        assertEquals("Airport T3", query.result.get(0).displayname);
        assertEquals(40.08, query.result.get(0).lat, 1e-9);
        assertEquals("airport", backend.lastRequest("mapapi/textsearch").getRequestUrl().queryParameter("query"));
    }

    /**
     * Builds a callback that writes a success value into result[index]. Failures are ignored, so a
     * failed request shows as a null slot once the wait ends.
     */
    private static <T> RequestCallback<T> callback(Object[] result, int index) {
        return new RequestCallback<T>() {
            @Override
            public void onSuccess(T value) {
                result[index] = value;
            }

            @Override
            public void onFailure(IOException e) {
            }
        };
    }
}
