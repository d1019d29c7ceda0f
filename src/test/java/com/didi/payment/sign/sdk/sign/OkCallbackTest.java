/*
 * Confirms, under Robolectric, that calling onOk on an OkCallback wrapped around a live
 * FragmentActivity leaves that activity finishing.
 */
package com.didi.payment.sign.sdk.sign;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OkCallbackTest {

    @Test
    public void confirmingTheDialogClosesThePaymentPage() {
        // setup() takes the activity through create, start and resume, so it is not finishing
        // until onOk runs.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        new OkCallback(activity).onOk();

        assertTrue(activity.isFinishing());
    }
}
