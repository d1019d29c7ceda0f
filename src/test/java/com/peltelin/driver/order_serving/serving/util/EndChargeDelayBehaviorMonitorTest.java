/*
 * Checks when EndChargeDelayBehaviorMonitor.newInstance returns a monitor. The order must be
 * marked for monitoring, and the second argument must be within the toggle's distance_a threshold
 * of 500. Once a monitor for an order has started, another request for the same oid gets null. The
 * toggle is set through Apollo and then ToggleManager is refreshed, so the threshold is in place
 * before the calls.
 */
package com.peltelin.driver.order_serving.serving.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.ToggleManager;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EndChargeDelayBehaviorMonitorTest {

    @Test
    public void monitorsAMonitorableOrderNearTheDestinationOnce() {
        ContextProviderService.INSTANCE.init(RuntimeEnvironment.getApplication());
        Map<String, Object> params = new HashMap<>();
        params.put("distance_a", "500");
        Apollo.setToggle("hh_driver_going_endcharge_policy", true, params);
        ToggleManager.getInstance().refresh();

        // mIsMonitor 0 gives null even at 100, which is well under 500.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("o-1", 0), 100));
        // The order is monitorable, but 800 is over the 500 threshold.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("o-1", 1), 800));
        // The order is monitorable and 400 is under 500, so a monitor is created.
        EndChargeDelayBehaviorMonitor monitor = EndChargeDelayBehaviorMonitor.newInstance(order("o-1", 1), 400);
        assertNotNull(monitor);
        monitor.start();
        // After start, the same oid does not get a second monitor.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("o-1", 1), 400));
    }

    /**
     * Builds an order with fixed destination coordinates, where only the oid and the monitor flag
     * vary.
     */
    private static NOrderInfo order(String oid, int monitor) {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = oid;
        order.mToLat = 39.9;
        order.mToLng = 116.4;
        order.mIsMonitor = monitor;
        return order;
    }
}
