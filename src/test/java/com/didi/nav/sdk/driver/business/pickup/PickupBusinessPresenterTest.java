package com.didi.nav.sdk.driver.business.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapElement;
import com.didi.nav.sdk.common.model.PassengerMarker;
import com.didi.nav.sdk.common.navigation.core.NavigatorView;
import com.didi.nav.sdk.driver.data.event.OpenNavEvent;
import com.didi.nav.sdk.driver.order.trip.TripContract;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.map.maprouter.sdk.base.PassengerRoute;
import com.didichuxing.map.maprouter.sdk.base.RouteRequester;
import com.didichuxing.map.maprouter.sdk.base.RouterPoi;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PickupBusinessPresenterTest {

    /** The pickup page and its navigator: records the route asked for and whether it guides. */
    static class Page implements PickupView, NavigatorView, TripContract.MapOverlay {
        final Context context = RuntimeEnvironment.getApplication();
        NaviPoi routeTo;
        boolean navigating;
        OnRouteListener routeListener;

        public Context getContext() { return context; }
        public NavigatorView getNavigator() { return this; }
        public TripContract.MapOverlay getMapOverlay() { return this; }
        public List<PassengerRoute> getPassengerRoutes() { return null; }
        public void showMsgView() { }
        public void hideMsgView() { }
        public DidiMap getMap() { return new DidiMap(); }
        public View getNavView() { return null; }
        public void setScene(int scene) { }
        public void setGuideEnabled(boolean enabled) { }
        public boolean isNavigating() { return navigating; }
        public void setNavigating(boolean navigating) { this.navigating = navigating; }
        public String getTraceId() { return ""; }
        public void updateOriginLocation(LatLng latLng) { }
        public void setAutoRebuildPath(boolean enabled) { }
        public void setOffRouteLocating(boolean enabled) { }
        public void updatePickupMode(int mode) { }
        public void setMultiRouteData(String data) { }
        public void calculateRoute(NaviPoi from, NaviPoi to, List<DriverRouteParamReq.RoutePoint> wayPoints) { routeTo = to; }
        public void recalculateRoute(List<DriverRouteParamReq.RoutePoint> wayPoints) { }
        public void setPadding(int left, int right, int top, int bottom) { }
        public void zoomToSpan(List<MapElement> elements, List<LatLng> points, int zoom) { }
        public void setOnNavMessageListener(OnNavMessageListener listener) { }
        public void setOnModeChangeListener(OnModeChangeListener listener) { }
        public void setOnRouteListener(OnRouteListener listener) { if (listener != null) routeListener = listener; }
        public void updateCarMarker(LatLng latLng, int zIndex) { }
        public void updatePassengerMarkers(List<PassengerMarker> markers) { }
        public void updateDestMarker(LatLng latLng, int zIndex) { }
        public MapElement getRouteElement() { return null; }
    }

    /** The host app's side of the order: what the page tells it. */
    static class Order extends RouteRequester {
        final List<String> calls = new ArrayList<>();

        Order(RouterPoi pickup) {
            super(pickup, null, null);
        }

        @Override public void notifyArrived() { calls.add("arrived"); }
        @Override public void passArriveDest(String orderId) { calls.add("passArriveDest:" + orderId); }
    }

    @After
    public void tearDown() {
        Apollo.setToggle("map_nav_arrive_callback", false, null);
    }

    @Test
    public void navigatesToThePassengerAndPassesOnlyANearArrival() {
        Map<String, Object> config = new HashMap<>();
        config.put("arrive_mode", "NG");
        config.put("arrive_switch", "1");
        config.put("arrive_distance", 100);
        Apollo.setToggle("map_nav_arrive_callback", true, config);
        RouterPoi pickup = new RouterPoi(new LatLng(39.908, 116.397), "天安门东");
        pickup.orderId = "order-1";
        pickup.travelId = "travel-1";
        Order order = new Order(pickup);
        Page page = new Page();
        PickupBusinessPresenter presenter = new PickupBusinessPresenter(page, "order-1", 1);

        presenter.onStart(order);
        assertNotNull(page.routeTo);
        assertEquals(39.908, page.routeTo.point.latitude, 1e-9);

        // the driver opens the navigation: DiDi's own guidance to the passenger starts
        EventBus.getDefault().post(new OpenNavEvent(true));
        assertTrue(page.navigating);

        // the engine's arrival 30 m from the pickup point is passed on, one 2 km away is not
        page.routeListener.onArrived(true, new GeoPoint(39908270, 116397000));
        page.routeListener.onArrived(true, new GeoPoint(39926000, 116397000));
        assertEquals(Arrays.asList("arrived", "passArriveDest:order-1", "arrived"), order.calls);

        presenter.onStop();
    }
}
