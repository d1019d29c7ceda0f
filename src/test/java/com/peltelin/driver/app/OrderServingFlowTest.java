/*
 * End-to-end tests of the order-serving pages under Robolectric. Each test starts the app through
 * OrderFlow.start, gives backend paths canned JSON or protobuf answers, then feeds pushes, actions
 * or clicks and waits with LaunchFlow.waitUntil for the page to show the outcome. serve opens an
 * OrderServingActivity for an order and waits until its status view shows the status the backend
 * gave. The map tests reach the page's scene navigator by reflection to check routes, road reports
 * and status uploads. tearDown closes every page OrderFlow opened so work they started does not
 * run into the next test.
 */
package com.peltelin.driver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.didi.hawiinav.route.RouteAnswers;
import com.didi.hawiinav.v2.pb.order_route_api_proto.DriverOrderRouteReq;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Polyline;
import com.didi.map.sdk.proto.driver.DriverStatus;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.navi.DiDiNavigation;
import com.didi.nav.sdk.driver.order.DriverOrderModel;
import com.didi.nav.sdk.driver.order.DriverOrderPresenter;
import com.didi.nav.sdk.driver.order.SceneNavigator;
import com.didi.nav.sdk.driver.order.trip.TripContract;
import com.didi.nav.sdk.driver.psglocation.pb.UserLocationReq;
import com.didi.nav.sdk.driver.report.ReportManager;
import com.didi.nav.sdk.driver.upload.UploadRequest;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.business.core.broadorder.view.hundredfiftysevenvhfhu.BroadOrderCardActivity;
import com.didi.sdk.keyreport.ReportEntry;
import com.didi.sdk.keyreport.reportparameter.input.ReportParameter;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq;
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.foundation.tools.ActionCenter;
import com.didi.sdk.push.PushClient;
import com.didi.unifylogin.api.OneLoginFacade;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.OrderServingConstants;
import com.peltelin.driver.order_serving.cancelconfirm.CancelConfirmActivity;
import com.peltelin.driver.order_serving.serving.OrderServingActivity;
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.DialogEvaluateFragment;
import com.peltelin.driver.order_serving.tripend.view.TripEndActivity;
import com.peltelin.driver.SchemeManager;
import com.peltelin.driver.launcher.LaunchFlow;
import com.squareup.wire.Wire;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderServingFlowTest {

    /**
     * Path given both to backend.answer and to backend.lastRequest; the bodies sent to it are
     * decoded as protobuf DriverOrderRouteReq.
     */
    private static final String ROUTE_API = "navi/v1/driver/orderroute/";

    @After
    public void tearDown() {
        OrderFlow.closeAll();
    }

    /** The order detail the backend answers: the order's status and the other fields given (each led by a comma). */
    private static String detail(String oid, int status, String fields) {
        // For example, detail("g-1", 2, ",\"travel_id\":\"t\"") gives
        // {"errno":0,"data":{"oid":"g-1","status":2,"travel_id":"t"}}. fields must be empty or
        // begin with a comma, or the JSON is malformed.
        return "{\"errno\":0,\"data\":{\"oid\":\"" + oid + "\",\"status\":" + status + fields + "}}";
    }

    private static OrderServingActivity serve(LocalBackend backend, String oid, int status) {
        return serve(backend, oid, status, "");
    }

    /** Serving starts for the order (as an accepted grab starts it); the backend's detail gives its status. */
    private static OrderServingActivity serve(LocalBackend backend, String oid, int status, String fields) {
        // The answer is set before serving starts, so the page's first detail request already sees
        // this status. The wait then ends once the status view shows it as text.
        backend.answer("dGetOrderDetail", detail(oid, status, fields));
        OrderServingService.getInstance().getServingAction().startServing(oid, false, null, null);
        OrderServingActivity page = OrderFlow.open(OrderServingActivity.class);
        LaunchFlow.waitUntil(() -> text(page, R.id.serving_status).equals(String.valueOf(status)));
        return page;
    }

    private static String text(OrderServingActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The serving push (type 22) the gateway sends when the order moves on. */
    private static void servingPush() {
        OrderFlow.push(22, "{}".getBytes(StandardCharsets.UTF_8));
    }

    private static long detailRequests(LocalBackend backend, String oid) {
        // Counts the detail requests for one order by reading each body as text. clone() reads a
        // copy of the okio buffer, so the body stays readable for later checks. The match is a
        // substring test, so "oid=g-1" also matches "oid=g-10".
        return backend.requests().stream().filter(r -> r.getPath().endsWith("dGetOrderDetail")
                && r.getBody().clone().readUtf8().contains("oid=" + oid)).count();
    }

    @Test
    public void servingPushesMoveTheGrabbedOrderThroughArrivalPickupAndTripToTheTripEndAndNotAnotherOrder() {
        LocalBackend backend = OrderFlow.start();
        // An unrelated order g-0 is served first. Its page must stay at status 1 and make only one
        // detail request while g-1 moves on.
        OrderServingActivity other = serve(backend, "g-0", 1);
        int[] status = {1};
        // The answer is a function, so each later detail request reads the status current at that
        // moment; the one-element array lets the loop below change it.
        backend.answer("dGetOrderDetail", request -> detail("g-1", status[0], ""));
        OrderFlow.push(PushMessageType.kPushMessageTypeDriverNewOrderComingReq, new DriverNewOrderComingReq.Builder()
                .msg("{\"oid\":\"g-1\",\"push_token\":\"t1\",\"play_txt\":\"To the lake\"}").build());
        // The new-order push names g-1, and clicking grab on the card page is expected to start
        // serving it and open a second serving page.
        OrderFlow.open(BroadOrderCardActivity.class).findViewById(
                com.didi.sdk.business.core.broadorder.R.id.broad_order_grab).performClick();
        OrderServingActivity page = OrderFlow.open(OrderServingActivity.class);
        LaunchFlow.waitUntil(() -> text(page, R.id.serving_status).equals("1"));

        // the server moves the order on: arrived, passenger picked up, in trip
        for (int next = 2; next <= 4; next++) {
            status[0] = next;
            servingPush();
            // The wait's lambda needs an effectively final copy of the loop counter, hence shown.
            String shown = String.valueOf(next);
            LaunchFlow.waitUntil(() -> text(page, R.id.serving_status).equals(shown));
        }
        // Status 5 followed by a serving push should open TripEndActivity and finish the serving
        // page.
        status[0] = 5;
        servingPush();
        OrderFlow.open(TripEndActivity.class);
        assertTrue(page.isFinishing());
        // none of these pushes was about the other order: its page did not ask again
        assertEquals("1", text(other, R.id.serving_status));
        // One request means g-0's page fetched its detail only when it opened, not on any of the
        // four pushes above.
        assertEquals(1, detailRequests(backend, "g-0"));
    }

    /** The navigation of the scene the page runs (on the page's map). */
    private static TripContract.Navigation sceneRoute(OrderServingActivity page) throws Exception {
        // Reads the page's private scene and that presenter's private model, then the model's
        // navigator. The fields are looked up by name at run time, so renaming either makes this
        // throw NoSuchFieldException.
        Field scene = OrderServingActivity.class.getDeclaredField("scene");
        scene.setAccessible(true);
        Field model = DriverOrderPresenter.class.getDeclaredField("model");
        model.setAccessible(true);
        return (TripContract.Navigation) ((DriverOrderModel) model.get(scene.get(page))).getNavigator();
    }

    private static DriverOrderRouteReq lastRoute(LocalBackend backend) throws Exception {
        // The body is cloned before reading so that the same last request can be decoded again;
        // the tests call this several times in a row.
        return new Wire().parseFrom(backend.lastRequest(ROUTE_API).getBody().clone().readByteArray(),
                DriverOrderRouteReq.class);
    }

    private static void login() {
        // Logs a driver in, a session token plus driver id 42, before the app starts; the map
        // tests call this first.
        OneLoginFacade.getSession().updateToken("ticket-1");
        DriverInfoService.INSTANCE.onLogin("42", "13800000000");
    }

    @Test
    public void theServingPageRunsThePickupThenTheTripSceneOnItsMapWithTheOrdersTravel() throws Exception {
        login();
        LocalBackend backend = OrderFlow.start();
        backend.answer(ROUTE_API, RouteAnswers.twoRoutesAnswer());
        // The car is at 39.90; the order fields put the pick-up at 39.91 and the destination at
        // 39.95, so each latitude identifies one route end.
        DIDILocationManager.getInstance().deliverLocation(new DIDILocation(39.90, 116.40, 0f, 5f)); // the car's fix
        String order = ",\"travel_id\":\"travel-9\",\"from_lat\":39.91,\"from_lng\":116.41,\"to_lat\":39.95,\"to_lng\":116.45";
        OrderServingActivity page = serve(backend, "n-1", 1, order);

        // going to the pick-up: a route from the car to the pick-up point, drawn on the page's map
        LaunchFlow.waitUntil(() -> backend.lastRequest(ROUTE_API) != null);
        // Doubles are compared with a 1e-6 tolerance; the origin is the car's location and the
        // destination is the pick-up point.
        assertEquals(39.90, lastRoute(backend).origin.lat, 1e-6);
        assertEquals(39.91, lastRoute(backend).destination.lat, 1e-6);
        TripContract.Navigation pickupRoute = sceneRoute(page);
        LaunchFlow.waitUntil(pickupRoute::isRouteDrawn);

        // the passenger is picked up: the trip scene plans to the destination
        backend.answer("dGetOrderDetail", detail("n-1", 3, order));
        servingPush();
        LaunchFlow.waitUntil(() -> {
            try {
                // Waits until the last route request goes to the destination instead of the
                // pick-up. lastRoute throws checked exceptions, which the lambda cannot, so they
                // are wrapped in AssertionError.
                return lastRoute(backend).destination.lat == 39.95;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(39.90, lastRoute(backend).origin.lat, 1e-6);

        // the map's report button opens the road-event report of the order's travel
        ViewGroup map = page.findViewById(R.id.serving_map);
        String report = page.getString(com.didi.nav.sdk.R.string.nav_map_button_report);
        // The report button is found by its label, not by an id, so every child Button whose text
        // equals the report string is clicked.
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i) instanceof Button && report.contentEquals(((Button) map.getChildAt(i)).getText())) {
                map.getChildAt(i).performClick();
            }
        }
        // reportEntry is private and read by reflection. Its parameters should carry the travel id
        // as both order and trip id, with on-trip flag "1".
        Field entry = ReportManager.class.getDeclaredField("reportEntry");
        entry.setAccessible(true);
        ReportParameter reported = ((ReportEntry) entry.get(ReportManager.getInstance())).getReportParameter();
        assertEquals("travel-9", reported.getOrderId());
        assertEquals("travel-9", reported.getTripId());
        assertEquals("1", reported.getOnTripFlag());

        // the driver's status goes out on the long connection with the order's travel
        byte[] before = PushClient.getClient().getLastSent(UploadRequest.MSG_TYPE_DRIVER_STATUS);
        LaunchFlow.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the upload runs every 3 s
            return PushClient.getClient().getLastSent(UploadRequest.MSG_TYPE_DRIVER_STATUS) != before;
        });
        // The newest upload is decoded with Wire and must carry the order's travel id and the
        // order id n-1.
        DriverStatus sent = new Wire().parseFrom(PushClient.getClient().getLastSent(UploadRequest.MSG_TYPE_DRIVER_STATUS),
                DriverStatus.class);
        assertEquals("travel-9", sent.travelID);
        assertEquals("n-1", sent.orderID);
    }

    @Test
    public void offTheRouteTheServingScenesRouteIsTheGoodNewOneAndStaysOnAFailedOne() throws Exception {
        login();
        LocalBackend backend = OrderFlow.start();
        backend.answer(ROUTE_API, RouteAnswers.twoRoutesAnswer());
        DIDILocationManager.getInstance().deliverLocation(new DIDILocation(39.90, 116.40, 0f, 5f));
        OrderServingActivity page = serve(backend, "o-1", 1, ",\"from_lat\":39.93,\"from_lng\":116.43");
        SceneNavigator scene = (SceneNavigator) sceneRoute(page);
        LaunchFlow.waitUntil(scene::isRouteDrawn);
        // The first route's line is kept to check that it survives a failed re-plan and is removed
        // after a good one.
        Polyline first = scene.getRouteLine();
        Field navigation = SceneNavigator.class.getDeclaredField("navigation");
        navigation.setAccessible(true);
        Field engine = DiDiNavigation.class.getDeclaredField("navigationAdapter");
        engine.setAccessible(true);
        // The two private fields lead from the scene to its navigation adapter, so the test can
        // call onOffRoute directly, as the engine would.
        NavigationAdapter adapter = (NavigationAdapter) engine.get(navigation.get(scene));
        scene.setNavigating(true); // the engine finds the car off the route while it guides

        // a failed re-plan (its tip on the guidance panel): the scene keeps its route and line
        backend.answer(ROUTE_API, RouteAnswers.answer(30001, null));
        adapter.onOffRoute(new LatLng(39.905, 116.402));
        // The tip is found by position, the fourth child of the navigation view's first child
        // group, so a change to that layout breaks this lookup.
        TextView tip = (TextView) ((ViewGroup) ((ViewGroup) scene.getNavView()).getChildAt(0)).getChildAt(3);
        String failed = page.getString(com.didi.nav.sdk.common.R.string.nav_off_route_failed_later);
        LaunchFlow.waitUntil(() -> failed.contentEquals(tip.getText()));
        // The route id stays "1001", the route from the first answer, and the very same Polyline
        // object is still the route line.
        assertEquals("1001", scene.getRouteId());
        assertEquals(first, scene.getRouteLine());

        // a good one: the scene takes its route and line, and guidance restarts on it
        backend.answer(ROUTE_API, RouteAnswers.newRouteAnswer());
        adapter.onOffRoute(new LatLng(39.905, 116.402));
        LaunchFlow.waitUntil(() -> "2001".equals(scene.getRouteId()));
        assertTrue(first.isRemoved());
        // The new line starts at the off-route position 39.905, 116.402 that was passed to
        // onOffRoute.
        assertEquals(new LatLng(39.905, 116.402), scene.getRouteLine().getPolylineOptions().getPoints().get(0));
        // Switching navigation off and on again restarts guidance, and the adapter should then run
        // the new route "2001".
        scene.setNavigating(false);
        scene.setNavigating(true);
        assertEquals("2001", adapter.getCurrentRoute().getRouteId());
    }

    @Test
    public void theWaitSceneOfTheServingPagePollsTheOrdersPassenger() throws Exception {
        login();
        // The toggle is on before the app starts so the wait scene polls the passenger; it is
        // switched back off after the checks.
        Apollo.setToggle("map_driver_passenger_location", true, null);
        LocalBackend backend = OrderFlow.start();

        // Status 2 with passenger id "7": the userlocation request should carry user id 7 as a
        // Long and order id w-1.
        serve(backend, "w-1", 2, ",\"from_lat\":39.91,\"from_lng\":116.41,\"passenger_id\":\"7\"");

        LaunchFlow.waitUntil(() -> backend.lastRequest("driver/userlocation") != null);
        UserLocationReq sent = new Wire().parseFrom(backend.lastRequest("driver/userlocation").getBody().clone()
                .readByteArray(), UserLocationReq.class);
        assertEquals(Long.valueOf(7), sent.users.get(0).userId);
        assertEquals("w-1", sent.users.get(0).orderId);
        Apollo.setToggle("map_driver_passenger_location", false, null);
    }

    @Test
    public void serialOrderDuringTheTripShowsTheSerialPrompt() {
        // Serves an order at status 4, the in-trip status of the first test, during which a serial
        // order push should show the prompt with its play_txt.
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

        // The backend's detail still answers status 3, so the expected "4" has to come from the
        // status in this bundle.
        Bundle status = new Bundle();
        status.putString(OrderServingConstants.PARAM_ORDER_CHANGE_OID, "s-3");
        status.putInt(OrderServingConstants.PARAM_ORDER_CHANGE_STATUS, 4);
        ActionCenter.sendAction(OrderServingConstants.ACTION_ORDER_STATUS_CHANGED,
                intent -> { intent.putExtra(OrderServingConstants.PARAM_STATUS_CHANGED_BUNDLE, status); return null; });
        LaunchFlow.waitUntil(() -> text(page, R.id.serving_status).equals("4"));

        OrderFlow.push(PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2,
                new OrderRealtimeFeeReqV2.Builder().oid("s-3").total_fee("23.5").plutus_data("{}").build());
        // No wait is needed here, because OrderFlow.push idles the main looper after delivering.
        assertEquals("23.5", text(page, R.id.serving_fee));

        // This push type is sent raw, with a JSON payload naming the order. The text expected is
        // the content of the canned dDrunkReminder answer.
        OrderFlow.push(2089, "{\"oid\":\"s-3\"}".getBytes(StandardCharsets.UTF_8));
        LaunchFlow.waitUntil(() -> page.findViewById(R.id.serving_drunk_wake).getVisibility() == View.VISIBLE);
        assertEquals("The passenger may be drunk", text(page, R.id.drunk_wake_tv));
    }

    @Test
    public void cancelOpensTheConfirmPageThatCancelsThroughTheBackend() throws Exception {
        LocalBackend backend = OrderFlow.start();
        // The reassign_info title is what the confirm page should show as its title.
        backend.answer("dGetPreCancelInfo", "{\"errno\":0,\"data\":{\"reassign_info\":{\"title\":\"Reassigned\",\"content\":\"Another driver takes it\"}}}");
        OrderServingActivity page = serve(backend, "s-4", 2);

        page.findViewById(R.id.serving_cancel).performClick();
        CancelConfirmActivity confirm = OrderFlow.open(CancelConfirmActivity.class);
        assertEquals("Reassigned", ((TextView) confirm.findViewById(R.id.cancel_confirm_title)).getText().toString());
        confirm.findViewById(R.id.cancel_confirm_btn).performClick();

        // Both pages finishing, and a dCancelOrder body naming s-4, show that the cancel went
        // through the backend.
        LaunchFlow.waitUntil(() -> confirm.isFinishing() && page.isFinishing());
        assertTrue(backend.lastRequest("dCancelOrder").getBody().clone().readUtf8().contains("oid=s-4"));
    }

    /**
     * A trip not yet evaluated (is_evaluated 0) with a single tag, so trip end shows the
     * evaluation dialog.
     */
    private static final String TRIP_END = "{\"errno\":0,\"data\":{\"is_evaluated\":0,\"evaluate\":{\"state_evaluate\":3,"
            + "\"tag_list\":[{\"tag_id\":\"1\",\"text\":\"Polite\"}]}}}";

    private static DialogEvaluateFragment evaluation(TripEndActivity page) {
        DialogEvaluateFragment[] dialog = new DialogEvaluateFragment[1];
        // The assignment inside the condition keeps the fragment found. The wait also requires its
        // view, because callers look up tv_submit in it immediately.
        LaunchFlow.waitUntil(() -> (dialog[0] = (DialogEvaluateFragment) page.getSupportFragmentManager().findFragmentByTag("evaluate")) != null
                && dialog[0].getView() != null);
        return dialog[0];
    }

    @Test
    public void tripEndFromTheEndOfServingAndFromItsLinkShowsThePaymentAndTheEvaluationThatIsSent() {
        LocalBackend backend = OrderFlow.start();
        backend.answer("dGetTripEndInfo", TRIP_END);
        OrderServingActivity page = serve(backend, "e-1", 4);

        // The finish action naming e-1 should finish the serving page and open TripEndActivity.
        ActionCenter.sendAction(OrderServingConstants.ACTION_ORDER_FINISH_SUCCESS, intent -> { intent.putExtra("params_oid", "e-1"); return null; });
        TripEndActivity tripEnd = OrderFlow.open(TripEndActivity.class);
        assertTrue(page.isFinishing());
        // the passenger pays: the paid push reaches the page of its order
        OrderFlow.push(PushMessageType.kPushMessageTypeDriverMsgPayReq, new DriverMsgPayReq.Builder().oid("e-1").build());
        LaunchFlow.waitUntil(() -> tripEnd.getString(R.string.has_paied).equals(
                ((TextView) tripEnd.findViewById(R.id.trip_end_pay)).getText().toString()));
        evaluation(tripEnd).getView().findViewById(R.id.tv_submit).performClick();
        // Submitting should post dPostFeedbackSatisfaction for e-1 and finish the trip-end page.
        LaunchFlow.waitUntil(() -> backend.lastRequest("dPostFeedbackSatisfaction") != null && tripEnd.isFinishing());
        assertTrue(backend.lastRequest("dPostFeedbackSatisfaction").getBody().clone().readUtf8().contains("oid=e-1"));

        // The same page opened from the order link: scene=2 should reach the dGetTripEndInfo
        // request as its scene query parameter.
        SchemeManager.getInstance().processSchemeUri(RuntimeEnvironment.getApplication(), 1, "peltelindriver://order?scene=2&oid=e-2", null);
        TripEndActivity fromLink = OrderFlow.open(TripEndActivity.class);
        LaunchFlow.waitUntil(() -> "2".equals(backend.lastRequest("dGetTripEndInfo").getRequestUrl().queryParameter("scene")));
        assertEquals(View.VISIBLE, evaluation(fromLink).getView().findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void aSatisfiedEvaluationWithoutTagsIsSent() {
        LocalBackend backend = OrderFlow.start();
        // An empty tag_list, to check that submitting still posts the evaluation when no tag can
        // be chosen.
        backend.answer("dGetTripEndInfo", "{\"errno\":0,\"data\":{\"is_evaluated\":0,\"evaluate\":{\"state_evaluate\":3,\"tag_list\":[]}}}");

        SchemeManager.getInstance().processSchemeUri(RuntimeEnvironment.getApplication(), 1, "peltelindriver://order?scene=2&oid=e-3", null);
        TripEndActivity tripEnd = OrderFlow.open(TripEndActivity.class);
        evaluation(tripEnd).getView().findViewById(R.id.tv_submit).performClick();

        LaunchFlow.waitUntil(() -> backend.lastRequest("dPostFeedbackSatisfaction") != null && tripEnd.isFinishing());
        assertTrue(backend.lastRequest("dPostFeedbackSatisfaction").getBody().clone().readUtf8().contains("oid=e-3"));
    }
}
