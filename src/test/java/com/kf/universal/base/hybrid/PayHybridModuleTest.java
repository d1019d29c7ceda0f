package com.kf.universal.base.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PayHybridModuleTest {

    @Test
    public void selectedCouponIsReturnedToTheCashier() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayHybridModule module = new PayHybridModule(() -> activity);

        module.selectedCoupon(new JSONObject("{\"coupon_id\":\"c-7\",\"select_best_combination\":1}"), null);

        ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent result = shadow.getResultIntent();
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("c-7", result.getStringExtra("para_coupons_select"));
        assertEquals(1, result.getIntExtra("para_select_best_combination", 0));
        assertTrue(activity.isFinishing());
    }
}
