package com.sdk.address.address.view;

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

import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.sdk.address.R;
import com.sdk.address.address.AddressResult;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.GetUserInfoCallback;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    static class User implements GetUserInfoCallback, java.io.Serializable {
        public String getUid() { return "u1"; }
        public String getToken() { return "t1"; }
        public String getUserId() { return "u1"; }
    }

    @Test
    public void pageShowsRecommendationsAndPickingOneReturnsIt() throws Exception {
        LocalBackend.start().answer("poiservice/recsug/rec", "{\"errno\":0,\"search_id\":\"sid\","
                + "\"rec_poi_list\":[{\"base_info\":{\"displayname\":\"国贸\",\"address\":\"建国门外大街1号\",\"lat\":39.9,\"lng\":116.46}}]}");
        AddressParam param = new AddressParam();
        param.addressType = 2;
        param.city_id = 1;
        param.targetAddress = new RpcPoiBaseInfo();
        param.targetAddress.city_id = 1;
        param.targetAddress.city_name = "北京市";
        param.currentAddress = param.targetAddress.copy();
        param.getUserInfoCallback = new User();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class)
                .putExtra("ExtraAddressParam", param);

        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.list_content);
        for (int i = 0; i < 200 && list.getAdapter().getCount() < 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View row = list.getAdapter().getView(1, null, list);
        View sweep = row.findViewById(R.id.sweep_view);
        long now = SystemClock.uptimeMillis();
        sweep.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sweep.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        AddressResult result = (AddressResult) shadow.getResultIntent().getSerializableExtra("ExtraAddressResult");
        assertEquals(2, result.type);
        assertEquals("国贸", result.address.base_info.displayname);
        assertEquals("sid", result.address.base_info.searchId);
        assertTrue(activity.isFinishing());
    }
}
