/*
 * Tests SerialOrderPresenter with a fake view and a fake panel controller that both write to one
 * call log, so the asserts check which calls happen and in what order. A serial-order broadcast
 * carrying a BroadOrder leads to the order being shown and then the panel. When the broad-order
 * cache already holds an order, the presenter shows grabbed instead and the cache ends up empty.
 * Accepting the shown order hides the view and the panel and broadcasts the accepted oid on the
 * received-view action. The broad-order cache is a shared singleton, so the first test clears it
 * and the second seeds it.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.didi.sdk.business.core.broadorder.BroadOrderManager;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.foundation.tools.BroadcastHelper;
import com.peltelin.driver.order_serving.serving.component.serial.SerialOrderComponent;
import com.peltelin.driver.order_serving.serving.component.serial.view.ISerialOrderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SerialOrderPresenterTest {

    /**
     * One log of view and panel calls, kept in the order they happen.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The last order passed to showOrder or showSpeedOrder.
     */
    private BroadOrder shown;

    private final ISerialOrderView view = new ISerialOrderView() {
        @Override public void initView() { calls.add("init"); }
        @Override public void destroyView() { calls.add("destroy"); }
        @Override public void hideView() { calls.add("hide"); }
        @Override public void showOrderGrabbed() { calls.add("grabbed"); }
        @Override public void showSpeedOrder(BroadOrder order) { calls.add("speed"); shown = order; }
        @Override public void showOrder(BroadOrder order) { calls.add("order"); shown = order; }
    };

    private final SerialOrderComponent.VisibleController panel = new SerialOrderComponent.VisibleController() {
        @Override public void show() { calls.add("panel shown"); }
        @Override public void hide() { calls.add("panel hidden"); }
    };

    @Test
    public void serialOrderBroadcastShowsThePromptAndAcceptingAnnouncesTheNextPassenger() {
        Context context = RuntimeEnvironment.getApplication();
        BroadOrderManager.getInstance().getOrderCache().clear();
        SerialOrderPresenter presenter = new SerialOrderPresenter(context, panel);
        presenter.setView(view);
        // Logs init through the view, and every broadcast below is sent only after this call.
        presenter.onCreatePage(null);
        List<String> received = new ArrayList<>();
        // Captures the oid sent on the received-view action, which is the broadcast that accepting
        // produces.
        BroadcastHelper.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getStringExtra("param_serial_strive_oid"));
            }
        }, "action_serial_received_view_show");

        BroadOrder order = new BroadOrder();
        order.mOid = "s-9";
        order.orderType = 1;
        // The order goes into the intent under param_serial_broad_order, and the lambda returns
        // Unit because the helper takes a Kotlin function.
        BroadcastHelper.sendAction("action_serial_view_show", intent -> {
            intent.putExtra("param_serial_broad_order", order);
            return kotlin.Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("s-9", shown.mOid);
        assertEquals("s-9", presenter.broadOrder().mOid);
        // This order is shown through showOrder rather than showSpeedOrder, and the panel is shown
        // after it.
        assertEquals(List.of("init", "order", "panel shown"), calls);

        presenter.acceptOrder("好的", "s-9");
        shadowOf(Looper.getMainLooper()).idle();

        // Accepting adds a view hide followed by a panel hide.
        assertEquals(List.of("init", "order", "panel shown", "hide", "panel hidden"), calls);
        // Exactly one received-view broadcast is sent, carrying the accepted oid.
        assertEquals(List.of("s-9"), received);
        presenter.onDestroyPage();
    }

    @Test
    public void aGrabbedOrderInTheCacheIsShownAsGrabbed() {
        // Seeds the shared cache with an order, and this test does not clear the cache first.
        BroadOrderManager.getInstance().getOrderCache().put(new BroadOrder());
        SerialOrderPresenter presenter = new SerialOrderPresenter(RuntimeEnvironment.getApplication(), panel);
        presenter.setView(view);
        presenter.onCreatePage(null);

        BroadcastHelper.sendAction("action_serial_view_show", intent -> {
            intent.putExtra("param_serial_broad_order", new BroadOrder());
            return kotlin.Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        // Only grabbed follows init, with no order call and no panel call.
        assertEquals(List.of("init", "grabbed"), calls);
        // The cache holds no order once the broadcast has been handled.
        assertSame(false, BroadOrderManager.getInstance().getOrderCache().hasOrder());
        presenter.onDestroyPage();
    }
}
