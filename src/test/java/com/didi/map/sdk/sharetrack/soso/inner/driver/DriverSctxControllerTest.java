/*
 * Checks the share-track controller's lifecycle. Start is refused without an order, share-track
 * starts once an order is set, and stop ends it even while paused. Full navigation can also pause
 * share-track and resume it through the same navigation manager. The reported navigation state and
 * the global order scene are checked along the way.
 */
package com.didi.map.sdk.sharetrack.soso.inner.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.map.outer.map.MapView;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.navi.outer.navigation.NavigationConfig;
import com.didi.navi.outer.navigation.NavigationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DriverSctxControllerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void shareTrackStartsOnlyWithAnOrderAndStops() {
        DriverSctxController controller = new DriverSctxController(context, new MapView(context));
        controller.startSctx();
        assertFalse(controller.isSctxActive());
        // Without an order, start is refused and the reported state stays 1.
        assertEquals(1, controller.getNaviState());

        controller.setOrderInfo(new OrderInfo("order-1", 1));
        controller.startSctx();
        assertTrue(controller.isSctxActive());
        // The order scene is a global static, so a start sets it for all readers.
        assertEquals(4, NavigationConfig.orderScene);
        assertEquals(2, controller.getNaviState());

        // The controller is paused before stopping, and stop still ends share-track and reports
        // state 3.
        controller.setPaused(true);
        controller.stopSctx();
        assertFalse(controller.isSctxActive());
        assertEquals(3, controller.getNaviState());
    }

    @Test
    public void fullNavigationTakesOverAndHandsBack() {
        DriverSctxController controller = new DriverSctxController(context, new MapView(context));
        controller.setOrderInfo(new OrderInfo("order-2", 2));
        controller.startSctx();
        // The same manager instance is passed to both pause and resume.
        NavigationManager manager = new NavigationManager();

        controller.pauseForNavigation(manager);
        assertFalse(controller.isSctxActive());

        controller.resumeAfterNavigation(manager);
        assertTrue(controller.isSctxActive());
        // After resuming, the order scene is 2 for this order.
        assertEquals(2, NavigationConfig.orderScene);
    }
}
