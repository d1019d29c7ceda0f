package com.didi.nav.sdk.driver.business.sendoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.map.outer.model.Overlay;
import com.didi.map.outer.model.Polyline;
import com.didi.mapbizinterface.protobuf.AppPage;
import com.didi.mapbizinterface.state.AppPageReporter;
import com.didi.nav.sdk.common.model.RoutePoint;
import com.didi.nav.sdk.common.navigation.core.NavigationListeners;
import com.didi.nav.sdk.driver.data.event.OpenNavEvent;
import com.didi.nav.sdk.driver.order.trip.TripContract;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didichuxing.map.maprouter.sdk.base.RouterPoi;
import com.didichuxing.map.maprouter.sdk.base.SendoffRoute;
import com.didichuxing.map.maprouter.sdk.base.navStatus;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SendoffBusinessPresenterTest {

    /** The send-off page with its map navigation; records the guidance mode and keeps the listeners. */
    static class Page implements SendoffView, TripContract.Navigation, TripContract.RouteOverlay, TripContract.BottomBar {
        final Context context = RuntimeEnvironment.getApplication();
        final MapView mapView = new MapView(context);
        final Marker destMarker = new Marker(new MarkerOptions(new LatLng(0, 0)));
        int mode = -1;
        boolean active;
        NavigationListeners.ArrivalListener arrivalListener;

        public Context getContext() { return context; }
        public TripContract.Navigation getNavigation() { return this; }
        public TripContract.RouteOverlay getRouteOverlay() { return this; }
        public TripContract.BottomBar getBottomBar() { return this; }
        public void showPanel() { }
        public void hidePanel() { }
        public MapView getMapView() { return mapView; }
        public void setMode(int mode) { this.mode = mode; }
        public void setRouteEnabled(boolean enabled) { }
        public void setActive(boolean active) { this.active = active; }
        public boolean isActive() { return active; }
        public void setRouteReady(boolean ready) { }
        public boolean isRouteDrawn() { return true; }
        public String getRouteId() { return "route-1"; }
        public void setProgressIndex(int index) { }
        public void setStateListener(NavigationListeners.StateListener listener) { }
        public void setArrivalListener(NavigationListeners.ArrivalListener listener) { arrivalListener = listener; }
        public void setRoute(LatLng from, LatLng to, TripContract.RouteCallback callback) { }
        public void setRouteWithCallback(LatLng from, LatLng to, TripContract.RouteCallback callback) { }
        public void setRouteJson(String json) { }
        public void setRoutePois(NaviPoi from, NaviPoi to, TripContract.RouteCallback callback) { }
        public void setRouteCallback(TripContract.RouteCallback callback) { }
        public void setPadding(int left, int right, int top, int bottom) { }
        public void setPoints(List<Overlay> overlays, List<LatLng> points, int zoom) { }
        public void setCenter(LatLng latLng) { }
        public Marker getStartMarker() { return null; }
        public Marker getDestMarker() { return destMarker; }
        public Polyline getRouteLine() { return null; }
        public void setRoutePoints(List<RoutePoint> routePoints) { }
        public void setMarker(LatLng latLng, int zIndex) { }
        public void setCarMarker(LatLng latLng, int zIndex) { }
        public void clearMarker() { }
        public void setEndMarker(LatLng latLng, int zIndex) { }
        public void setDestMarker(LatLng latLng, int zIndex) { }
        public void clearDestMarker() { }
        public void setAddress(String address) { }
        public void setStatusText(String text) { }
        public void show(boolean loading, int state) { }
    }

    /** The host app's side of the trip: what the page tells it. */
    static class Trip extends SendoffRoute {
        final List<String> calls = new ArrayList<>();
        navStatus arrivedAt;

        Trip(RouterPoi destination, List<navStatus> stops) {
            super(new RouterPoi(new LatLng(39.90, 116.39), "上车点"), destination, stops);
        }

        @Override public void startNavigation() { calls.add("startNavigation"); }
        @Override public void onArrived(navStatus status) { calls.add("arrived"); arrivedAt = status; }
        @Override public void onArrivalConfirmed(navStatus status, boolean confirmed) { calls.add("confirmed:" + confirmed); }
    }

    @Test
    public void startsFullNavigationAndTellsTheTripOfTheArrival() {
        RouterPoi destination = new RouterPoi(new LatLng(39.98, 116.31), "中关村");
        destination.tripId = "trip-1";
        destination.routeId = "route-1";
        navStatus stop = new navStatus();
        stop.point = destination.latLng;
        Trip trip = new Trip(destination, Collections.singletonList(stop));
        Page page = new Page();
        SendoffBusinessPresenter presenter = new SendoffBusinessPresenter(page, "trip-1", 3);

        presenter.onStart(trip);
        assertEquals(0, page.mode);
        assertEquals(AppPage.DRIVER_LIGHT_NAVI, AppPageReporter.getInstance().getPage(4097));

        EventBus.getDefault().post(new OpenNavEvent(true));
        assertEquals(1, page.mode);
        assertTrue(page.destMarker.isVisible());
        assertEquals(AppPage.DRIVER_FULL_NAVI, AppPageReporter.getInstance().getPage(4097));
        assertEquals("startNavigation", trip.calls.get(0));

        assertNotNull(page.arrivalListener);
        page.arrivalListener.onArrived("arrived", new NavArrivedEventBackInfo());
        page.arrivalListener.onConfirm();
        assertSame(stop, trip.arrivedAt);
        assertEquals("confirmed:true", trip.calls.get(trip.calls.size() - 1));

        presenter.onStop();
        assertEquals(AppPage.OTHERS, AppPageReporter.getInstance().getPage(4097));
    }
}
