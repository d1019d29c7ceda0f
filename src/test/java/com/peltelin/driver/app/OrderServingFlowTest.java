package com.peltelin.driver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq;
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.foundation.tools.ActionCenter;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.OrderServingConstants;
import com.peltelin.driver.order_serving.cancelconfirm.CancelConfirmActivity;
import com.peltelin.driver.order_serving.serving.OrderServingActivity;
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.DialogEvaluateFragment;
import com.peltelin.driver.order_serving.tripend.view.TripEndActivity;
import com.peltelin.driver.SchemeManager;
import com.peltelin.driver.launcher.LaunchFlow;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderServingFlowTest {

    /** Serving starts for the order (as an accepted grab starts it); the backend's detail gives its status. */
    private static OrderServingActivity serve(LocalBackend backend, String oid, int status) {
        backend.answer("dGetOrderDetail", "{\"errno\":0,\"data\":{\"oid\":\"" + oid + "\",\"status\":" + status + "}}");
        OrderServingService.getInstance().getServingAction().startServing(oid, false, null, null);
        OrderServingActivity page = OrderFlow.open(OrderServingActivity.class);
        LaunchFlow.waitUntil(() -> text(page, R.id.serving_status).equals(String.valueOf(status)));
        return page;
    }

    private static String text(OrderServingActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void serialOrderDuringTheTripShowsTheSerialPrompt() {
        OrderServingActivity page = serve(OrderFlow.start(), "s-1", 4);

        OrderFlow.push(PushMessageType.kPushMessageTypeDriverNewOrderComingReq, new DriverNewOrderComingReq.Builder()
                .msg("{\"oid\":\"s-2\",\"is_serial\":1,\"play_txt\":\"Next: to the mall\"}").build());

        LaunchFlow.waitUntil(() -> page.findViewById(R.id.serving_serial).getVisibility() == View.VISIBLE);
        assertEquals("Next: to the mall", text(page, R.id.serving_serial_text));
    }

    @Test
    public void statusBroadcastFeePushAndDrunkPushChangeThePage() {
        LocalBackend backend = OrderFlow.start();
        backend.answer("dDrunkReminder", "{\"errno\":0,\"data\":{\"content\":\"The passenger may be drunk\",\"button_text\":\"Help\"}}");
        OrderServingActivity page = serve(backend, "s-3", 3);

        Bundle status = new Bundle();
        status.putString(OrderServingConstants.PARAM_ORDER_CHANGE_OID, "s-3");
        status.putInt(OrderServingConstants.PARAM_ORDER_CHANGE_STATUS, 4);
        ActionCenter.sendAction(OrderServingConstants.ACTION_ORDER_STATUS_CHANGED,
                intent -> { intent.putExtra(OrderServingConstants.PARAM_STATUS_CHANGED_BUNDLE, status); return null; });
        LaunchFlow.waitUntil(() -> text(page, R.id.serving_status).equals("4"));

        OrderFlow.push(PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2,
                new OrderRealtimeFeeReqV2.Builder().oid("s-3").total_fee("23.5").plutus_data("{}").build());
        assertEquals("23.5", text(page, R.id.serving_fee));

        OrderFlow.push(2089, "{\"oid\":\"s-3\"}".getBytes(StandardCharsets.UTF_8));
        LaunchFlow.waitUntil(() -> page.findViewById(R.id.serving_drunk_wake).getVisibility() == View.VISIBLE);
        assertEquals("The passenger may be drunk", text(page, R.id.drunk_wake_tv));
    }

    @Test
    public void cancelOpensTheConfirmPageThatCancelsThroughTheBackend() throws Exception {
        LocalBackend backend = OrderFlow.start();
        backend.answer("dGetPreCancelInfo", "{\"errno\":0,\"data\":{\"reassign_info\":{\"title\":\"Reassigned\",\"content\":\"Another driver takes it\"}}}");
        OrderServingActivity page = serve(backend, "s-4", 2);

        page.findViewById(R.id.serving_cancel).performClick();
        CancelConfirmActivity confirm = OrderFlow.open(CancelConfirmActivity.class);
        assertEquals("Reassigned", ((TextView) confirm.findViewById(R.id.cancel_confirm_title)).getText().toString());
        confirm.findViewById(R.id.cancel_confirm_btn).performClick();

        LaunchFlow.waitUntil(() -> confirm.isFinishing() && page.isFinishing());
        assertTrue(backend.lastRequest("dCancelOrder").getBody().clone().readUtf8().contains("oid=s-4"));
    }

    private static final String TRIP_END = "{\"errno\":0,\"data\":{\"is_evaluated\":0,\"evaluate\":{\"state_evaluate\":3,"
            + "\"tag_list\":[{\"tag_id\":\"1\",\"text\":\"Polite\"}]}}}";

    private static DialogEvaluateFragment evaluation(TripEndActivity page) {
        DialogEvaluateFragment[] dialog = new DialogEvaluateFragment[1];
        LaunchFlow.waitUntil(() -> (dialog[0] = (DialogEvaluateFragment) page.getSupportFragmentManager().findFragmentByTag("evaluate")) != null
                && dialog[0].getView() != null);
        return dialog[0];
    }

    @Test
    public void tripEndFromTheEndOfServingAndFromItsLinkShowsThePaymentAndTheEvaluationThatIsSent() {
        LocalBackend backend = OrderFlow.start();
        backend.answer("dGetTripEndInfo", TRIP_END);
        OrderServingActivity page = serve(backend, "e-1", 4);

        ActionCenter.sendAction(OrderServingConstants.ACTION_ORDER_FINISH_SUCCESS, intent -> { intent.putExtra("params_oid", "e-1"); return null; });
        TripEndActivity tripEnd = OrderFlow.open(TripEndActivity.class);
        assertTrue(page.isFinishing());
        // the passenger pays: the paid push reaches the page of its order
        OrderFlow.push(PushMessageType.kPushMessageTypeDriverMsgPayReq, new DriverMsgPayReq.Builder().oid("e-1").build());
        LaunchFlow.waitUntil(() -> tripEnd.getString(R.string.has_paied).equals(
                ((TextView) tripEnd.findViewById(R.id.trip_end_pay)).getText().toString()));
        evaluation(tripEnd).getView().findViewById(R.id.tv_submit).performClick();
        LaunchFlow.waitUntil(() -> backend.lastRequest("dPostFeedbackSatisfaction") != null && tripEnd.isFinishing());
        assertTrue(backend.lastRequest("dPostFeedbackSatisfaction").getBody().clone().readUtf8().contains("oid=e-1"));

        SchemeManager.getInstance().processSchemeUri(RuntimeEnvironment.getApplication(), 1, "peltelindriver://order?scene=2&oid=e-2", null);
        TripEndActivity fromLink = OrderFlow.open(TripEndActivity.class);
        assertEquals("2", backend.lastRequest("dGetTripEndInfo").getRequestUrl().queryParameter("scene"));
        assertEquals(View.VISIBLE, evaluation(fromLink).getView().findViewById(R.id.tv_submit).getVisibility());
    }
}
