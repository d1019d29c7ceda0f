/*
 * Checks AddressPresenterImpl against a proxy AddressView that records each call. The presenter
 * turns the server's recommendation answer into a POI list carrying the search id plus a home
 * address. It loads common addresses from the server, and a refresh then shows them from a local
 * cache. Results arrive asynchronously, so the test polls the recorded calls while idling the main
 * looper.
 */
package com.sdk.address.address.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.sdk.address.address.view.AddressView;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.GetUserInfoCallback;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.common.RpcCommonPoi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressPresenterImplTest {
    /**
     * Keeps only the latest arguments per view method name. A concurrent map lets the presenter
     * record calls from another thread while the test polls.
     */
    private final Map<String, Object[]> calls = new ConcurrentHashMap<>();
    private Application app;
    private AddressView view;
    private AddressParam param;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A dynamic proxy stands in for the view. getString returns the real resource string, and
        // every other method returns null.
        view = (AddressView) Proxy.newProxyInstance(AddressView.class.getClassLoader(), new Class[]{AddressView.class},
                (proxy, method, args) -> {
                    // Methods without parameters get args == null, so an empty array is stored and
                    // containsKey still sees the call.
                    calls.put(method.getName(), args == null ? new Object[0] : args);
                    return method.getName().equals("getString") ? app.getString((Integer) args[0]) : null;
                });
        param = new AddressParam();
        param.addressType = 2;
        param.getUserInfoCallback = new GetUserInfoCallback() {
            public String getUid() { return "u1"; }
            public String getToken() { return "t1"; }
            public String getUserId() { return "u1"; }
        };
    }

    /**
     * Polls up to 200 × 25 ms for the method to be called and returns its arguments. Unlike the
     * other tests' helpers it does not assert, so a timeout returns null.
     */
    private Object[] await(String method) throws InterruptedException {
        for (int i = 0; i < 200 && !calls.containsKey(method); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return calls.get(method);
    }

    @Test
    public void recommendListComesFromPoiServerWithSearchIdAndHome() throws Exception {
        LocalBackend.start().answer("poiservice/recsug/rec", "{\"errno\":0,\"search_id\":\"sid\","
                + "\"rec_poi_list\":[{\"base_info\":{\"displayname\":\"国贸\",\"lat\":39.9,\"lng\":116.46}}],"
                + "\"home_poi\":{\"base_info\":{\"displayname\":\"望京\",\"lat\":40.0,\"lng\":116.47}}}");

        new AddressPresenterImpl(app, view, false).requestRecSug(param);

        @SuppressWarnings("unchecked")
        List<RpcPoi> list = (List<RpcPoi>) await("showPoiList")[2];
        // The top-level "sid" is copied onto each listed POI's base info.
        assertEquals("sid", list.get(0).base_info.searchId);
        // The answer's home_poi reaches the view through setHomeAddress as an RpcCommonPoi.
        assertEquals("望京", ((RpcCommonPoi) await("setHomeAddress")[0]).displayName);
    }

    @Test
    public void commonAddressesAreLoadedThenRefreshedFromLocalCache() throws Exception {
        LocalBackend.start().answer("poiservice/common/get", "{\"errno\":0,\"commonAddresses\":"
                + "[{\"name\":\"company\",\"type\":4,\"displayName\":\"软件园\"}]}");
        AddressPresenterImpl presenter = new AddressPresenterImpl(app, view, false);

        presenter.loadAddresses(param);
        assertEquals(1, ((ArrayList<?>) await("showCommonAddresses")[0]).size());
        // The recorded calls are cleared, so the check below sees only what the refresh does.
        calls.clear();

        // The refresh is read without waiting, so its call to showCommonAddresses must happen
        // synchronously, from the cache filled by the first load.
        presenter.refreshAddresses(param);
        ArrayList<?> cached = (ArrayList<?>) calls.get("showCommonAddresses")[0];
        assertTrue(((RpcCommonPoi) cached.get(0)).displayName.equals("软件园"));
    }
}
