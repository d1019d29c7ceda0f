/*
 * Checks that StatusBroadcaster, once registered, turns two internal local broadcasts into its own
 * package-scoped order-state broadcast. A status-change broadcast with a bundle of order id and
 * status is re-sent with the id, the status and the phone given to onLogin. A passenger-cancel
 * broadcast is re-sent with state 7. The context provider and the driver login are set up before
 * register, and the test receiver is registered before anything is sent.
 */
package com.peltelin.driver.order_serving;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.DriverInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusBroadcasterTest {

    @Test
    public void orderStatusChangeIsRebroadcastWithThePhone() {
        Application app = RuntimeEnvironment.getApplication();
        ContextProviderService.INSTANCE.init(app);
        DriverInfoService.INSTANCE.onLogin("42", "13800000000");
        StatusBroadcaster.register(app);
        List<Intent> out = new ArrayList<>();
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(app);
        lbm.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                out.add(intent);
            }
        }, new IntentFilter(StatusBroadcaster.ACTION_ORDER_STATE_CHANGED));

        Bundle b = new Bundle();
        b.putString(OrderServingConstants.PARAM_ORDER_CHANGE_OID, "oid-7");
        b.putInt(OrderServingConstants.PARAM_ORDER_CHANGE_STATUS, 4);
        // sendBroadcastSync runs matching receivers before it returns, so StatusBroadcaster
        // handles the status change before the cancel and out is expected in that order.
        lbm.sendBroadcastSync(new Intent(OrderBroadcastActions.ACTION_ORDER_STATUS_CHANGED)
                .putExtra(OrderServingConstants.PARAM_STATUS_CHANGED_BUNDLE, b));
        lbm.sendBroadcastSync(new Intent(OrderEventActions.ACTION_ORDER_CANCEL_BY_PASSENGER).putExtra("params_oid", "oid-8"));

        // Drains the main looper so that any rebroadcast posted to it reaches out before the
        // asserts.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        // The output action is built from the application package name, so its value depends on
        // the app id.
        assertEquals(app.getPackageName() + ".action.DRIVER_ORDER_STATE_CHANGED", StatusBroadcaster.ACTION_ORDER_STATE_CHANGED);
        assertEquals(2, out.size());
        assertEquals("oid-7", out.get(0).getStringExtra(StatusBroadcaster.KEY_ORDER_ID));
        assertEquals(4, out.get(0).getIntExtra(StatusBroadcaster.KEY_ORDER_STATE, -1));
        assertEquals("13800000000", out.get(0).getStringExtra(StatusBroadcaster.KEY_PHONE));
        // The cancel broadcast carries no status extra yet comes out as state 7, and -1 is the
        // fallback, so a missing state fails.
        assertEquals(7, out.get(1).getIntExtra(StatusBroadcaster.KEY_ORDER_STATE, -1));
    }
}
