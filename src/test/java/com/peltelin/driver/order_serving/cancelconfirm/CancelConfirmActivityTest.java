/*
 * Opens CancelConfirmActivity through its own actionStart entry point and checks that pressing the
 * keep button finishes the page while the order stays in the order cache. open seeds the cache
 * with a proxy ServingState for the oid and starts the activity with reassign text. It then takes
 * the intent Robolectric recorded and builds the activity from it, so the real extras arrive. The
 * current order lives in a shared singleton cache, so the @After method clears it.
 */
package com.peltelin.driver.order_serving.cancelconfirm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.business.api.serving.model.ServingState;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class CancelConfirmActivityTest {

    @After
    public void tearDown() {
        OrderServingService.getInstance().getOrderCache().setCurrentOrder(null);
    }

    private static CancelConfirmActivity open(String oid) {
        OrderServingService.getInstance().getOrderCache().setCurrentOrder(order(oid));
        PreCancelInfoResponse.CancelInfo.ReassignInfo info = new PreCancelInfoResponse.CancelInfo.ReassignInfo();
        info.title = "取消后将改派";
        info.content = "订单会派给附近司机";
        Application app = RuntimeEnvironment.getApplication();
        CancelConfirmActivity.actionStart(app, oid, info);
        // actionStart only asks the application to start the activity, and Robolectric records
        // that request, so the intent with its extras is taken from the recorded starts.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // setup() moves the activity through create, start and resume and makes it visible, so its
        // views can be found and clicked.
        return Robolectric.buildActivity(CancelConfirmActivity.class, intent).setup().get();
    }

    @Test
    public void notCancellingKeepsTheOrder() {
        CancelConfirmActivity activity = open("c-2");

        activity.findViewById(R.id.cancel_keep_btn).performClick();

        assertTrue(activity.isFinishing());
        // Passes only if getOrder("c-2") still returns the order seeded in open.
        assertFalse(OrderServingService.getInstance().getOrderCache().getOrder("c-2") == null);
    }

    /**
     * Builds a ServingState without a concrete class, where only getOrderId answers, with the
     * given oid.
     */
    private static ServingState order(String oid) {
        return (ServingState) Proxy.newProxyInstance(ServingState.class.getClassLoader(), new Class<?>[]{ServingState.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getOrderId")) {
                        return oid;
                    }
                    Class<?> type = method.getReturnType();
                    // Other methods get a type-matched default: false for boolean, 0 for int, 0L
                    // for long and null for anything else.
                    return type == boolean.class ? false : type == int.class ? 0 : type == long.class ? 0L : null;
                });
    }
}
