/*
 * Tests the path from a new-order push to the order card and on to grabbing it. A push carries the
 * order as a JSON string in its msg field. pushOrder sends one through OrderFlow and then opens
 * the card activity it expects to be started. A body that doesn't parse must start nothing and
 * leave the order cache empty, while a good one fills the card title from play_txt and caches the
 * oid. Grabbing opens the serving page for that order and finishes the card. An error answer from
 * dStriveOrder keeps the card open, hides the grab button and shows the taken text.
 */
package com.peltelin.driver.app.third.broadorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.didi.sdk.business.core.broadorder.BroadOrderManager;
import com.didi.sdk.business.core.broadorder.R;
import com.didi.sdk.business.core.broadorder.view.hundredfiftysevenvhfhu.BroadOrderCardActivity;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.peltelin.driver.app.OrderFlow;
import com.peltelin.driver.order_serving.serving.OrderServingActivity;
import com.peltelin.driver.launcher.LaunchFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BroadOrderFlowTest {

    /**
     * Callers run OrderFlow.start before this, as each test does, so the push has a running flow
     * to reach.
     */
    private static BroadOrderCardActivity pushOrder(String json) {
        OrderFlow.push(PushMessageType.kPushMessageTypeDriverNewOrderComingReq, new DriverNewOrderComingReq.Builder().msg(json).build());
        return OrderFlow.open(BroadOrderCardActivity.class);
    }

    @Test
    public void newOrderPushShowsTheOrderAndABadBodyIsDropped() {
        OrderFlow.start();
        // The body {oid: is cut-off JSON, so parsing fails and the push should be dropped without
        // opening any page.
        OrderFlow.push(PushMessageType.kPushMessageTypeDriverNewOrderComingReq, new DriverNewOrderComingReq.Builder().msg("{oid:").build());
        assertNull(LaunchFlow.nextStarted());
        assertFalse(BroadOrderManager.getInstance().getOrderCache().hasOrder());

        BroadOrderCardActivity card = pushOrder("{\"oid\":\"b-1\",\"push_token\":\"t1\",\"play_txt\":\"From the station to the airport\"}");

        assertEquals("From the station to the airport", ((TextView) card.findViewById(R.id.broad_order_title)).getText().toString());
        assertEquals("b-1", BroadOrderManager.getInstance().getOrderCache().getOrder().mOid);
    }

    @Test
    public void acceptedGrabOpensTheServingPageOfTheOrder() {
        OrderFlow.start();
        BroadOrderCardActivity card = pushOrder("{\"oid\":\"b-2\",\"push_token\":\"t2\",\"play_txt\":\"To the lake\"}");

        // The click sends the grab request, which the backend answers with its default answer
        // here, so the grab is accepted.
        card.findViewById(R.id.broad_order_grab).performClick();

        OrderServingActivity page = OrderFlow.open(OrderServingActivity.class);
        assertEquals("b-2", ((TextView) page.findViewById(com.peltelin.driver.R.id.serving_order)).getText().toString());
        // The card's finishing can trail the serving page opening, so it is waited for rather than
        // asserted at once.
        LaunchFlow.waitUntil(card::isFinishing);
    }

    @Test
    public void refusedGrabKeepsTheCardWithTheTakenText() {
        LocalBackend backend = OrderFlow.start();
        // The grab is answered with a nonzero errno, which the card is expected to show as the
        // order already being taken.
        backend.answer("dStriveOrder", "{\"errno\":3001,\"errmsg\":\"taken\"}");
        BroadOrderCardActivity card = pushOrder("{\"oid\":\"b-3\",\"push_token\":\"t3\",\"play_txt\":\"To the port\"}");

        card.findViewById(R.id.broad_order_grab).performClick();

        LaunchFlow.waitUntil(() -> card.findViewById(R.id.broad_order_grab).getVisibility() == View.GONE);
        assertEquals(card.getString(R.string.hh_broadorder_msg_order_card_strived),
                ((TextView) card.findViewById(R.id.broad_order_title)).getText().toString());
        // Nothing started after the refusal, so the serving page was not opened for this order.
        assertNull(LaunchFlow.nextStarted());
        assertFalse(card.isFinishing());
    }
}
