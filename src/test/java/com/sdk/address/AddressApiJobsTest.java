package com.sdk.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.sdk.address.address.view.AddressActivity;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** The address SDK's jobs, opened as a caller does: AddressApiFactory.create(activity)... */
@RunWith(RobolectricTestRunner.class)
public class AddressApiJobsTest {
    private LocalBackend backend;
    private FragmentActivity from;

    @Before
    public void setUp() {
        backend = LocalBackend.start();
        backend.reset();
        backend.answer("poiservice/recsug/rec", "{\"errno\":0,\"search_id\":\"sid\",\"rec_poi_list\":["
                + "{\"base_info\":{\"poi_id\":\"p1\",\"displayname\":\"国贸\",\"lat\":39.9,\"lng\":116.46}},"
                + "{\"base_info\":{\"poi_id\":\"p2\",\"displayname\":\"西单\",\"lat\":39.91,\"lng\":116.37}}]}");
        from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    static AddressParam param(int addressType) {
        AddressParam param = new AddressParam();
        param.addressType = addressType;
        param.mapType = "dmap";
        param.city_id = 1;
        param.targetAddress = new RpcPoiBaseInfo();
        param.targetAddress.city_id = 1;
        param.targetAddress.city_name = "北京市";
        param.currentAddress = param.targetAddress.copy();
        param.getUserInfoCallback = new AddressNavigatorTest.User();
        return param;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The page the caller's activity started, created and resumed. */
    private <T extends android.app.Activity> T started(Class<T> page) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @Test
    public void cityModeOfTheHomePageListsAndFiltersTheServerCities() throws Exception {
        backend.answer("poiservice/city/list", "{\"errno\":0,\"version\":3,\"groups\":["
                + "{\"name\":\"B\",\"cities\":[{\"cityId\":1,\"name\":\"北京市\"}]},"
                + "{\"name\":\"S\",\"cities\":[{\"cityId\":4,\"name\":\"上海市\"},{\"cityId\":5,\"name\":\"深圳市\"}]}]}");
        AddressApiFactory.create(from).startAddressForResult(from, param(3), 1);
        AddressActivity page = started(AddressActivity.class);

        page.findViewById(R.id.search_city_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView cities = page.findViewById(R.id.layout_city_list).findViewById(android.R.id.list);
        await(() -> cities.getAdapter().getCount() == 3);

        ((EditText) page.findViewById(R.id.search_city_edit)).setText("上");
        assertEquals(1, cities.getAdapter().getCount());
        assertEquals("上海市", cities.getAdapter().getItem(0));

        ((EditText) page.findViewById(R.id.search_city_edit)).setText("巴黎");
        assertEquals(0, cities.getAdapter().getCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_city_list).findViewById(android.R.id.empty).getVisibility());
    }
}
