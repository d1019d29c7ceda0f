/*
 * Checks that AddressNavigator opens the city page and that the page returns the city picked from
 * the server's list. It also defines the user callback that the other address tests share. The
 * list loads asynchronously, so the test polls while idling the main looper before clicking a row.
 */
package com.sdk.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.sdk.address.city.CityParam;
import com.sdk.address.city.view.CityActivity;
import com.sdk.poibase.GetUserInfoCallback;
import com.sdk.poibase.model.city.RpcCity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AddressNavigatorTest {

    /**
     * A fixed user, uid "u1" and token "t1", reused by the other address tests. It is Serializable
     * as well as a GetUserInfoCallback.
     */
    static class User implements GetUserInfoCallback, java.io.Serializable {
        public String getUid() { return "u1"; }
        public String getToken() { return "t1"; }
        public String getUserId() { return "u1"; }
    }

    /**
     * Polls up to 200 × 25 ms (about 5 s) and idles the main looper so posted list updates run. It
     * then asserts, so a timeout fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void cityPageListsTheServerCitiesAndReturnsThePickedOne() throws Exception {
        // Two groups with one city each give a list of two rows: 北京市 at position 0 and 上海市 at
        // position 1.
        LocalBackend.start().answer("poiservice/city/list", "{\"errno\":0,\"version\":3,\"groups\":["
                + "{\"name\":\"B\",\"cities\":[{\"cityId\":1,\"name\":\"北京市\"}]},"
                + "{\"name\":\"S\",\"cities\":[{\"cityId\":4,\"name\":\"上海市\"}]}]}");
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new AddressNavigator().openCity(from, new CityParam(), AddressNavigator.REQUEST_CODE_CITY);

        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), started.getComponent().getClassName());
        // The page is built from the recorded intent, so it receives the navigator's extras.
        CityActivity page = Robolectric.buildActivity(CityActivity.class, started).setup().get();
        ListView list = page.findViewById(android.R.id.list);
        await(() -> list.getAdapter().getCount() == 2);

        // Clicking position 1 picks 上海市. No row view is needed, so null is passed.
        list.performItemClick(null, 1, 1);
        ShadowActivity shadow = shadowOf(page);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The page finishes with RESULT_OK and returns the picked RpcCity under EXTRA_CITY_RESULT.
        assertEquals("上海市", ((RpcCity) shadow.getResultIntent().getSerializableExtra(CityActivity.EXTRA_CITY_RESULT)).name);
    }
}
