/*
 * Runs the order scenes the factory makes on Robolectric: pickup guidance to an arrival, the trip
 * page with its report button and status upload, the wait map's markers, the send-off failure text
 * and the carpool wait markers. Route requests go to a local backend answering the order-route
 * path, and the driver's position comes from DIDILocationManager.deliverLocation. Order logs what
 * each scene tells the host. setUp initialises the SDK and a factory with order id order-1 and
 * stage 1 before every test, and tearDown turns off the arrival toggle, resets the backend and
 * clears the report delegate. Asynchronous results are awaited with waitFor.
 */
package com.didi.nav.sdk.driver.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.didi.hawiinav.route.RouteAnswers;
import com.didi.map.outer.model.LatLng;
import com.didi.map.sdk.proto.driver.DriverStatus;
import com.didi.nav.sdk.Fake;
import com.didi.nav.sdk.NavHost;
import com.didi.nav.sdk.NavSdkManager;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.navi.DiDiNavigation;
import com.didi.nav.sdk.driver.DriverBusinessFactory;
import com.didi.nav.sdk.driver.data.event.OpenNavEvent;
import com.didi.nav.sdk.driver.data.event.MarkerEvent;
import com.didi.nav.sdk.driver.order.carpool.CarPoolWaitPresenter;
import com.didi.nav.sdk.driver.order.pickup.PickUpPresenter;
import com.didi.nav.sdk.driver.order.trip.TripModel;
import com.didi.nav.sdk.driver.order.trip.TripPresenter;
import com.didi.nav.sdk.driver.playorder.wait.WaitPresenter;
import com.didi.nav.sdk.driver.report.ReportInfoProvider;
import com.didi.nav.sdk.driver.report.ReportManager;
import com.didi.nav.sdk.driver.sendoff.normal.SendOffPresenter;
import com.didi.nav.sdk.driver.upload.UploadRequest;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.sdk.business.api.push.PushConfig;
import com.didi.sdk.business.api.push.PushService;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.keyreport.reportparameter.input.FixInfo;
import com.didi.sdk.push.PushClient;
import com.squareup.wire.Wire;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.map.maprouter.sdk.base.CarPoolWaitScene;
import com.didichuxing.map.maprouter.sdk.base.CarpoolRoute;
import com.didichuxing.map.maprouter.sdk.base.MapRouterEnv;
import com.didichuxing.map.maprouter.sdk.base.PickUpScene;
import com.didichuxing.map.maprouter.sdk.base.RoutePosition;
import com.didichuxing.map.maprouter.sdk.base.RouteRequester;
import com.didichuxing.map.maprouter.sdk.base.RouterPoi;
import com.didichuxing.map.maprouter.sdk.base.SendOffScene;
import com.didichuxing.map.maprouter.sdk.base.SendoffRoute;
import com.didichuxing.map.maprouter.sdk.base.TripScene;
import com.didichuxing.map.maprouter.sdk.base.WaitScene;
import com.didichuxing.map.maprouter.sdk.base.WaitRoute;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The order scenes as the host page makes and runs them through the factory. */
@RunWith(RobolectricTestRunner.class)
public class DriverOrderScenesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Rebuilt in setUp, so no test gets a factory another test has used.
     */
    private DriverBusinessFactory factory;

    /** The host app's side of the order: what the scene tells it. */
    static class Order extends RouteRequester {
        /**
         * Logs route updates, arrivals and arrival passes in call order.
         */
        final List<String> calls = new ArrayList<>();

        Order(RouterPoi pickup, RouterPoi destination) {
            super(pickup, destination, null);
        }

        @Override public void updateRoute(Object routeInfo) { calls.add("updateRoute"); }
        @Override public void notifyArrived() { calls.add("arrived"); }
        @Override public void passArriveDest(String orderId) { calls.add("passArriveDest:" + orderId); }
    }

    @Before
    public void setUp() {
        // The SDK is initialised before the factory is built or makes any presenter.
        NavSdkManager.getInstance().init(app, true);
        factory = new DriverBusinessFactory(new NavHost.Navigator() {
            public int getPlayOrderMapBottomMargin() { return 300; }
            public int getPlayOrderMapLeftMargin() { return 20; }
            public int getPlayOrderMapRightMargin() { return 20; }
        });
        factory.setOrderId("order-1");
        factory.setOrderStage(1);
    }

    @After
    public void tearDown() {
        Apollo.setToggle("map_nav_arrive_callback", false, null);
        LocalBackend.start().reset();
        // The trip test sets a report delegate on the shared MapRouterEnv; clearing it keeps it
        // out of the other tests.
        MapRouterEnv.reportDelegate = null;
    }

    /**
     * Polls up to 250 times, idling the main looper and sleeping 20 ms each time, about 5 s in
     * all, then asserts once more so a condition still false fails with a message.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    @Test
    public void thePickupSceneGoesAlongTheRouteOfTheRouteServiceToTheArrival() throws Exception {
        // The backend answers with two routes; the route the pickup scene gets reaches the host as
        // updateRoute.
        LocalBackend.start().answer("navi/v1/driver/orderroute/", RouteAnswers.twoRoutesAnswer());
        Map<String, Object> arrival = new HashMap<>();
        arrival.put("arrive_mode", "NG");
        arrival.put("arrive_switch", "1");
        arrival.put("arrive_distance", 100);
        // Arrivals within arrive_distance 100 of the pickup point are passed on to the host.
        Apollo.setToggle("map_nav_arrive_callback", true, arrival);
        // The driver starts at 39.90, 116.40, 0.03° south and west of the pickup point.
        DIDILocationManager.getInstance().deliverLocation(new DIDILocation(39.90, 116.40, 0f, 5f));
        RouterPoi pickup = new RouterPoi(new com.didi.common.map.model.LatLng(39.93, 116.43), "东单");
        pickup.orderId = "order-1";
        pickup.travelId = "travel-1";
        Order order = new Order(pickup, null);

        PickUpPresenter scene = (PickUpPresenter) factory.makePresenter(app, new PickUpScene());
        scene.onStart(order);
        // Guidance is opened only after the host has been given the route.
        waitFor(() -> order.calls.contains("updateRoute"));

        // the driver opens the navigation: guidance starts along the planned route
        EventBus.getDefault().post(new OpenNavEvent(true));
        // The scene model's navigator is a SceneNavigator here, which reports whether guidance is
        // running.
        SceneNavigator navigator = (SceneNavigator) scene.model.getNavigator();
        assertTrue(navigator.isNavigating());

        // the engine arrives 30 m from the pickup point: the host hears of it
        adapterOf(navigator.navigation).getNavigationListener()
                .onArriveDestination(new NavArrivedEventBackInfo(new LatLng(39.93027, 116.43)));
        // The arrival above reaches the scene through the navigation listener of the navigator's
        // private navigationAdapter; 39.93027 lies 0.00027° north of the pickup, inside
        // arrive_distance 100, so arrived and passArriveDest follow the earlier updateRoute.
        assertEquals(Arrays.asList("updateRoute", "arrived", "passArriveDest:order-1"), order.calls);

        // the driver closes the navigation on its panel: the guidance ends, and opens again on the next switch
        assertTrue(navigator.isNavigating());
        // The close button is found by its text anywhere in the navigation view's tree; clicking
        // it ends guidance, and the next OpenNavEvent starts it again.
        button((ViewGroup) navigator.getNavView(), app.getString(com.didi.nav.sdk.common.R.string.nav_panel_close))
                .performClick();
        assertFalse(navigator.isNavigating());
        EventBus.getDefault().post(new OpenNavEvent(true));
        assertTrue(navigator.isNavigating());
        scene.onStop();
    }

    @Test
    public void theTripSceneRunsItsOrderPageAlongTheRouteOfTheRouteServiceWithTheReportButtonAndStatusUpload()
            throws Exception {
        LocalBackend.start().answer("navi/v1/driver/orderroute/", RouteAnswers.twoRoutesAnswer());
        // The push service is set up and started before the scene starts, ahead of the status
        // upload checked below.
        PushService.getInstance().init(new PushConfig.Builder().app(app).pushHost("dpush.local").build());
        PushService.getInstance().start();
        // Set before the report button is clicked, so the report has a provider that returns a
        // FixInfo.
        MapRouterEnv.reportDelegate = new Fake(ReportInfoProvider.class)
                .answer("getFixInfo", new FixInfo.Builder().build()).as(ReportInfoProvider.class);
        DIDILocationManager.getInstance().deliverLocation(new DIDILocation(39.90, 116.40, 0f, 5f));
        RouterPoi pickup = new RouterPoi(new com.didi.common.map.model.LatLng(39.90, 116.40), "上车点");
        pickup.travelId = "travel-1";
        Order order = new Order(pickup, new RouterPoi(new com.didi.common.map.model.LatLng(39.93, 116.43), "东单"));
        // The last status sent before the scene starts; the wait below compares array references,
        // so it ends as soon as getLastSent returns a different array.
        byte[] lastStatus = PushClient.getClient().getLastSent(UploadRequest.MSG_TYPE_DRIVER_STATUS);

        TripPresenter scene = (TripPresenter) factory.makePresenter(app, new TripScene());
        scene.onStart(order);
        waitFor(() -> order.calls.contains("updateRoute"));

        // the map's report button opens the road-event report
        button(pageOf(scene).getMapView(), app.getString(com.didi.nav.sdk.R.string.nav_map_button_report)).performClick();
        // pageOf reads the presenter's private view as a TripModel to reach its map view, where
        // the report button is found by its text.
        assertTrue(ReportManager.getInstance().isRunning());

        // on the route, the driver's status goes out on the long connection at the next upload (every 3 s)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Advancing the main looper clock by 3 s lets the upload scheduled on it run, and the wait
        // then gives the send time to land.
        waitFor(() -> PushClient.getClient().getLastSent(UploadRequest.MSG_TYPE_DRIVER_STATUS) != lastStatus);
        // The sent bytes are decoded as a DriverStatus with Wire; the order id must be the one set
        // on the factory in setUp.
        DriverStatus sent = new Wire().parseFrom(PushClient.getClient().getLastSent(UploadRequest.MSG_TYPE_DRIVER_STATUS),
                DriverStatus.class);
        assertEquals("order-1", sent.orderID);
        scene.onStop();
        scene.onDestroy();
    }

    @Test
    public void theWaitSceneMarksTheWaitingPointAndTheCarOnItsMap() {
        WaitPresenter scene = (WaitPresenter) factory.makePresenter(app, new WaitScene());
        // originMarker is expected at the first of these positions.
        WaitRoute requester = new WaitRoute(
                new RoutePosition(new LatLng(39.91, 116.41)),
                new RoutePosition(new LatLng(39.93, 116.43)), null);

        scene.onStart(requester);
        // The location is delivered after onStart and handed to onLocationChanged explicitly, so
        // the car marker moves to 39.90, 116.40.
        DIDILocationManager.getInstance().deliverLocation(new DIDILocation(39.90, 116.40, 0f, 5f));
        scene.onLocationChanged(DIDILocationManager.getInstance().getLastKnownLocation());

        // The model's map view is the same SceneNavigator class, whose originMarker and carMarker
        // are read directly.
        SceneNavigator map = (SceneNavigator) scene.model.getMapView();
        assertEquals(new LatLng(39.91, 116.41), map.originMarker.getPosition());
        assertEquals(new LatLng(39.90, 116.40), map.carMarker.getPosition());
        scene.onStop();
    }

    @Test
    public void theSendOffSceneShowsTheFailureTextWhenTheRouteServiceRefusesTheRoute() throws Exception {
        // The service refuses the route with code 30001, and the send-off scene is expected to
        // show the retry text for it.
        LocalBackend.start().answer("navi/v1/driver/orderroute/", RouteAnswers.answer(30001, null));
        DIDILocationManager.getInstance().deliverLocation(new DIDILocation(39.90, 116.40, 0f, 5f));
        RouterPoi destination = new RouterPoi(new com.didi.common.map.model.LatLng(39.98, 116.31), "中关村");
        destination.tripId = "trip-1";
        SendOffPresenter scene = (SendOffPresenter) factory.makePresenter(app, new SendOffScene(0));

        scene.onStart(new SendoffRoute(new RouterPoi(new com.didi.common.map.model.LatLng(39.90, 116.40), "上车点"),
                destination, null));
        ViewGroup map = (ViewGroup) scene.model.getNavigator().getNavView();
        // The status text is found by position: the second child of the map view's second child; a
        // change in that layout moves it and breaks the cast or the check.
        TextView status = (TextView) ((ViewGroup) map.getChildAt(1)).getChildAt(1); // under the guidance panel
        String failed = app.getString(com.didi.nav.sdk.R.string.nav_get_route_failed_retry_text);
        // Waits until the text matches the route-failed retry string; its container must then be
        // visible.
        waitFor(() -> failed.contentEquals(status.getText()));
        assertEquals(View.VISIBLE, ((View) status.getParent()).getVisibility());
        scene.onStop();
    }

    /** What the carpool wait page posts of its drawn markers. */
    public static class Markers {
        /**
         * Collects MarkerEvents in the order they are posted.
         */
        final List<MarkerEvent> events = new ArrayList<>();

        @Subscribe
        public void onMarkers(MarkerEvent event) {
            events.add(event);
        }
    }

    @Test
    public void theCarpoolWaitSceneDrawsTheStartOfTheRouteOnItsMap() {
        CarPoolWaitPresenter scene = (CarPoolWaitPresenter) factory.makePresenter(app, new CarPoolWaitScene());
        Markers markers = new Markers();
        EventBus.getDefault().register(markers);
        // Unregistering in finally removes the subscriber even if onStart throws.
        try {
            // No stops, so the first marker posted must be at the start point.
            scene.onStart(new CarpoolRoute(new RouterPoi(new com.didi.common.map.model.LatLng(39.91, 116.41), "start"),
                    null, new RouterPoi(new com.didi.common.map.model.LatLng(39.93, 116.43), "end")));
        } finally {
            EventBus.getDefault().unregister(markers);
        }

        assertEquals(new LatLng(39.91, 116.41), markers.events.get(0).getMarkers().get(0).getPosition());
        scene.onStop();
    }

    /** The button with the text on the view or in its views. */
    private static Button button(ViewGroup group, String text) {
        // Depth-first search: children are checked in order, nested groups are searched as they
        // come, and the loop stops at the first match; it returns null when nothing matches, so
        // the caller's click then throws.
        Button found = null;
        for (int i = 0; i < group.getChildCount() && found == null; i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) {
                found = (Button) child;
            } else if (child instanceof ViewGroup) {
                found = button((ViewGroup) child, text);
            }
        }
        return found;
    }

    private static TripModel pageOf(TripPresenter scene) throws Exception {
        // Reads the presenter's private view field and casts it to TripModel; a renamed field
        // fails here with NoSuchFieldException.
        Field field = TripPresenter.class.getDeclaredField("view");
        field.setAccessible(true);
        return (TripModel) field.get(scene);
    }

    private static NavigationAdapter adapterOf(DiDiNavigation navigation) throws Exception {
        // Reaches the private navigationAdapter of DiDiNavigation so the test can call its
        // navigation listener directly.
        Field field = DiDiNavigation.class.getDeclaredField("navigationAdapter");
        field.setAccessible(true);
        return (NavigationAdapter) field.get(navigation);
    }
}
