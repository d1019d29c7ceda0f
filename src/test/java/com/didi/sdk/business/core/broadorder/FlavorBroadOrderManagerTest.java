package com.didi.sdk.business.core.broadorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.TopSpeedInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlavorBroadOrderManagerTest {

    @Test
    public void acceptedOrderStartsServingAndLeavesTheCache() {
        Application app = RuntimeEnvironment.getApplication();
        ContextProviderService.INSTANCE.init(app);
        List<Intent> started = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                started.add(intent);
            }
        }, new IntentFilter(OrderServingService.ACTION_START_SERVING));
        BroadOrder order = new BroadOrder();
        order.mOid = "oid-9";
        order.mPushToken = "token-9";
        BroadOrderManager.getInstance().getOrderCache().put(order);

        FlavorBroadOrderManager.successToServing(order);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, started.size());
        assertEquals("oid-9", started.get(0).getStringExtra("oid"));
        TopSpeedInfo topSpeed = started.get(0).getParcelableExtra("topSpeed");
        assertEquals("token-9", topSpeed.pushToken);
        assertFalse(BroadOrderManager.getInstance().getOrderCache().hasOrder());
    }
}
