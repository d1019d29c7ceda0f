/*
 * Checks the bridge's share-track lifecycle. Start does nothing without an order, starts
 * share-track once an order is set, and destroy stops it. Full navigation can also pause
 * share-track and hand control back. At each step the test checks the state numbers the bridge
 * reports and the global navigation mode.
 */
package com.didi.map.sdk.sharetrack.soso.inner.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.map.outer.map.MapView;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.navi.outer.navigation.NavigationState;
import com.didi.sdk.foundation.net.backend.LocalBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DriverControllerBridgeExNewApiTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A local backend is started before each test, ahead of any bridge being created.
        LocalBackend.start();
    }

    @Test
    public void shareTrackStartsOnlyWithAnOrderAndStops() {
        DriverControllerBridgeExNewApi bridge = new DriverControllerBridgeExNewApi(context, new MapView(context));
        bridge.start();
        // With no order set, start leaves share-track off.
        assertFalse(bridge.isSctxed());

        bridge.setOrderInfo(new OrderInfo("order-1", 1));
        bridge.start();
        assertTrue(bridge.isSctxed());
        // The navigation mode is a global static, so a start here is visible outside the bridge.
        assertEquals(4, NavigationState.naviMode);
        assertEquals(2, bridge.getNaviState());
        // Turning on pass navigation changes the reported state from 2 to 4.
        bridge.setIsPassNavi(true);
        assertEquals(4, bridge.getNaviState());

        bridge.destroy();
        assertFalse(bridge.isSctxed());
        assertEquals(3, bridge.getNaviState());
    }

    @Test
    public void fullNavigationTakesOverAndHandsBack() {
        DriverControllerBridgeExNewApi bridge = new DriverControllerBridgeExNewApi(context, new MapView(context));
        bridge.setOrderInfo(new OrderInfo("order-2", 2));
        bridge.start();

        // Full navigation pauses share-track and switches the global mode to 1. Resuming
        // afterwards restarts share-track.
        bridge.pause4Navigation();
        assertFalse(bridge.isSctxed());
        assertEquals(1, NavigationState.naviMode);

        bridge.resumeAfterNavigation();
        assertTrue(bridge.isSctxed());
        bridge.destroy();
    }
}
