package com.sdk.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.sdk.address.city.CityParam;
import com.sdk.address.city.view.CityActivity;
import com.sdk.address.waypoint.enetity.WayPointResult;
import com.sdk.address.waypoint.view.WayPointActivity;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.GetUserInfoCallback;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AddressNavigatorTest {

    static class User implements GetUserInfoCallback, java.io.Serializable {
        public String getUid() { return "u1"; }
        public String getToken() { return "t1"; }
        public String getUserId() { return "u1"; }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void cityPageListsTheServerCitiesAndReturnsThePickedOne() throws Exception {
        LocalBackend.start().answer("poiservice/city/list", "{\"errno\":0,\"version\":3,\"groups\":["
                + "{\"name\":\"B\",\"cities\":[{\"cityId\":1,\"name\":\"北京市\"}]},"
                + "{\"name\":\"S\",\"cities\":[{\"cityId\":4,\"name\":\"上海市\"}]}]}");
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new AddressNavigator().openCity(from, new CityParam(), AddressNavigator.REQUEST_CODE_CITY);

        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), started.getComponent().getClassName());
        CityActivity page = Robolectric.buildActivity(CityActivity.class, started).setup().get();
        ListView list = page.findViewById(android.R.id.list);
        await(() -> list.getAdapter().getCount() == 2);

        list.performItemClick(null, 1, 1);
        ShadowActivity shadow = shadowOf(page);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("上海市", ((RpcCity) shadow.getResultIntent().getSerializableExtra(CityActivity.EXTRA_CITY_RESULT)).name);
    }

    @Test
    public void wayPointPageReturnsThePickedAddressAsWayPoint() throws Exception {
        LocalBackend.start().answer("poiservice/recsug/rec", "{\"errno\":0,\"rec_poi_list\":"
                + "[{\"base_info\":{\"displayname\":\"国贸\",\"lat\":39.9,\"lng\":116.46}}]}");
        AddressParam param = new AddressParam();
        param.addressType = 2;
        param.city_id = 1;
        param.targetAddress = new RpcPoiBaseInfo();
        param.targetAddress.city_id = 1;
        param.targetAddress.city_name = "北京市";
        param.currentAddress = param.targetAddress.copy();
        param.getUserInfoCallback = new User();
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new AddressNavigator().openWayPoint(from, param, AddressNavigator.REQUEST_CODE_WAY_POINT, true);

        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(WayPointActivity.class.getName(), started.getComponent().getClassName());
        WayPointActivity page = Robolectric.buildActivity(WayPointActivity.class, started).setup().get();
        ListView list = page.findViewById(R.id.list_content);
        await(() -> list.getAdapter().getCount() > 1);
        tap(list.getAdapter().getView(1, null, list).findViewById(R.id.sweep_view));

        ShadowActivity shadow = shadowOf(page);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        WayPointResult result = (WayPointResult) shadow.getResultIntent().getSerializableExtra(WayPointResult.EXTRA_WAY_POINT_RESULT);
        assertEquals("国贸", result.results.get(0).rpcPoi.base_info.displayname);
        assertTrue(page.isFinishing());
    }
}
