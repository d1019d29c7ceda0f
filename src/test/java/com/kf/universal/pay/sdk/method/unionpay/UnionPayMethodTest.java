/*
 * Checks the pay method's hand-off to the transparent activity: dopay must start an intent with
 * the prepay order string as the "orderInfo" extra. Creating that activity from the intent, with
 * no payment result, must end in onError with code 5.
 */
package com.kf.universal.pay.sdk.method.unionpay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.kf.universal.pay.sdk.method.internal.PayMethod;
import com.kf.universal.pay.sdk.method.model.PrepayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnionPayMethodTest {

    @Test
    public void unpaidUnionPayReportsUnknownError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnionPayMethod<PrepayInfo> method = new UnionPayMethod<>(activity);
        // A one-element array lets the anonymous callback store a result the test reads
        // afterwards; -1 marks onSuccess and 0 means no callback ran.
        final int[] error = {0};
        method.setMCallBack(new PayMethod.PayCallBack() {
            @Override
            public void onSuccess() {
                error[0] = -1;
            }

            @Override
            public void onError(int code, String msg) {
                error[0] = code;
            }
        });
        PrepayInfo prepay = new PrepayInfo();
        prepay.unionPayParams = new PrepayInfo.UnionPayParams();
        prepay.unionPayParams.orderInfo = "tn-1";
        method.dopay(prepay);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("tn-1", started.getStringExtra("orderInfo"));
        // Only create() runs on the started intent, and the assertion expects that alone to report
        // error code 5 through the callback.
        Robolectric.buildActivity(UnionPayTransparentActivity.class, started).create();
        assertEquals(5, error[0]);
    }
}
