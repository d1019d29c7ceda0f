/*
 * Checks what happens to a cached broad order when the app comes back to the foreground. Each test
 * puts an order of a chosen age into the manager's order cache and passes one page through its
 * whole lifecycle. It then lets a second of main-looper time run. After that it reads the
 * manager's current order, the cache, the last sound played and the show broadcasts collected by
 * setUp. The cache switch is set inside a test and turned off again after each one.
 */
package com.didi.sdk.business.core.broadorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.BroadOrderDisplay;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.ToggleManager;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.foundation.tools.SoundManager;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.app.third.broadorder.BroadOrderInitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BroadOrderRecoveryTest {

    /**
     * Show-broadcast actions seen during one test; JUnit builds a fresh test instance per test, so
     * it starts empty each time.
     */
    private final List<String> shown = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ContextProviderService.INSTANCE.init(app);
        BroadOrderInitHelper.init(app);
        // Clears any popup still up before the test begins.
        BroadOrderManager.getInstance().getPopupManager().dismiss();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                shown.add(intent.getAction());
            }
        }, new IntentFilter(BroadOrderDisplay.ACTION_BROAD_ORDER_SHOW));
    }

    /** The app comes back to the front (through a page that closes again): the cached order is shown. */
    private void comeToForeground() {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        page.pause().stop().destroy();
        // One second of looper time lets work posted with a delay after the page closes run before
        // the assertions.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        Apollo.setToggle("kfdriver_broadorder_cache", false, null);
        // The refresh is needed for the switch change to reach ToggleManager; without it the next
        // test would still see the old value.
        ToggleManager.getInstance().refresh();
    }

    private BroadOrder cacheOrder(String oid, long receivedAgoMs) {
        BroadOrder order = new BroadOrder();
        order.mOid = oid;
        // Backdates the receive time: 1000 gives an order one second old, while 2 * 60 * 60 * 1000
        // gives one 7,200,000 ms (two hours) old.
        order.mReceiveTime = System.currentTimeMillis() - receivedAgoMs;
        BroadOrderManager.getInstance().getOrderCache().put(order);
        return order;
    }

    @Test
    public void cachedOrderIsShownAgainWhenTheAppReturns() {
        BroadOrder order = cacheOrder("oid-1", 1000);

        comeToForeground();

        // assertSame: the manager is expected to hold the very instance put in the cache, not an
        // equal copy.
        assertSame(order, BroadOrderManager.getInstance().getOrder());
        assertEquals(16, SoundManager.getInstance().getLastSound());
        assertEquals(1, shown.size());
    }

    @Test
    public void expiredCachedOrderIsDroppedWhenTheCacheSwitchIsOn() {
        Apollo.setToggle("kfdriver_broadorder_cache", true, null);
        ToggleManager.getInstance().refresh();
        cacheOrder("oid-2", 2 * 60 * 60 * 1000L);

        comeToForeground();

        assertNull(BroadOrderManager.getInstance().getOrder());
        assertFalse(BroadOrderManager.getInstance().getOrderCache().hasOrder());
        // The expired order leaves the cache but is still expected as the strive result.
        assertEquals("oid-2", BroadOrderManager.getInstance().getOrderCache().getStriveResult().mOid);
        assertEquals(0, shown.size());
    }
}
