/*
 * Checks the send-off presenter's switch from light to full navigation and its arrival handshake
 * with the trip. It also checks that full navigation refuses to start without a destination. The
 * page is a Fake serving the send-off view, navigation, route overlay and bottom bar, and Trip
 * records what the presenter reports back. The mode set on the page (0 on start, 1 after
 * OpenNavEvent) and the page reported to AppPageReporter under key 4097 move together, and onStop
 * reports OTHERS.
 */
package com.didi.nav.sdk.driver.business.sendoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.common.map.model.LatLng;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.mapbizinterface.protobuf.AppPage;
import com.didi.mapbizinterface.state.AppPageReporter;
import com.didi.nav.sdk.Fake;
import com.didi.nav.sdk.common.navigation.core.NavigationListeners;
import com.didi.nav.sdk.driver.data.event.OpenNavEvent;
import com.didi.nav.sdk.driver.order.trip.TripContract;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didichuxing.map.maprouter.sdk.base.RouterPoi;
import com.didichuxing.map.maprouter.sdk.base.SendoffRoute;
import com.didichuxing.map.maprouter.sdk.base.WayPoint;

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

    /** The host app's side of the trip: what the page tells it. */
    static class Trip extends SendoffRoute {
        /**
         * startNavigation and the confirmation result are logged in order; the arrival is kept as
         * the way point object itself so its identity can be checked.
         */
        final List<String> calls = new ArrayList<>();
        WayPoint arrivedAt;

        Trip(RouterPoi destination, List<WayPoint> stops) {
            // The pickup point is fixed; only the destination and the stops vary between tests.
            super(new RouterPoi(new LatLng(39.90, 116.39), "上车点"), destination, stops);
        }

        @Override public void startNavigation() { calls.add("startNavigation"); }
        @Override public void onArrived(WayPoint wayPoint) { arrivedAt = wayPoint; }
        @Override public void onArrivalConfirmed(WayPoint wayPoint, boolean confirmed) { calls.add("confirmed:" + confirmed); }
    }

    @Test
    public void startsFullNavigationAndTellsTheTripOfTheArrival() {
        RouterPoi destination = new RouterPoi(new LatLng(39.98, 116.31), "中关村");
        destination.tripId = "trip-1";
        destination.routeId = "route-1";
        WayPoint stop = new WayPoint();
        Trip trip = new Trip(destination, Collections.singletonList(stop));
        Context context = RuntimeEnvironment.getApplication();
        // The destination marker is an actual Marker object, so its visibility after the switch
        // can be read back.
        Marker destMarker = new Marker(new MarkerOptions(new com.didi.map.outer.model.LatLng(0, 0)));
        Fake page = new Fake(SendoffView.class, TripContract.Navigation.class, TripContract.RouteOverlay.class,
                TripContract.BottomBar.class).answer("getContext", context).answer("getNavigation", Fake.SELF)
                .answer("getRouteOverlay", Fake.SELF).answer("getBottomBar", Fake.SELF)
                .answer("getMapView", new MapView(context)).answer("getDestMarker", destMarker);
        SendoffBusinessPresenter presenter = new SendoffBusinessPresenter(page.as(SendoffView.class), "trip-1", 3);

        // onStart leaves the page in light mode before any navigation is opened.
        presenter.onStart(trip);
        assertTrue(page.calls.contains("setMode:0"));
        assertEquals(AppPage.DRIVER_LIGHT_NAVI, AppPageReporter.getInstance().getPage(4097));

        EventBus.getDefault().post(new OpenNavEvent(true));
        assertTrue(page.calls.contains("setMode:1"));
        assertTrue(destMarker.isVisible());
        assertEquals(AppPage.DRIVER_FULL_NAVI, AppPageReporter.getInstance().getPage(4097));
        // startNavigation must be the trip's first call, ahead of anything the arrival adds.
        assertEquals("startNavigation", trip.calls.get(0));

        // The arrival listener is the first argument of the last setArrivalListener call on the
        // page.
        NavigationListeners.ArrivalListener arrival =
                (NavigationListeners.ArrivalListener) page.lastArgs.get("setArrivalListener")[0];
        // onArrived hands the trip the way point, here the single stop; onConfirm then reports
        // confirmed:true as the trip's second call.
        arrival.onArrived("arrived", new NavArrivedEventBackInfo(null));
        arrival.onConfirm();
        assertSame(stop, trip.arrivedAt);
        assertEquals("confirmed:true", trip.calls.get(1));

        presenter.onStop();
        assertEquals(AppPage.OTHERS, AppPageReporter.getInstance().getPage(4097));
    }

    @Test
    public void fullNavigationIsBlockedWhenTheTripHasNoDestination() {
        // A null destination and no stops; this page does not answer getDestMarker.
        Trip trip = new Trip(null, Collections.emptyList());
        Context context = RuntimeEnvironment.getApplication();
        Fake page = new Fake(SendoffView.class, TripContract.Navigation.class, TripContract.RouteOverlay.class,
                TripContract.BottomBar.class).answer("getContext", context).answer("getNavigation", Fake.SELF)
                .answer("getRouteOverlay", Fake.SELF).answer("getBottomBar", Fake.SELF)
                .answer("getMapView", new MapView(context));
        SendoffBusinessPresenter presenter = new SendoffBusinessPresenter(page.as(SendoffView.class), "trip-1", 3);
        presenter.onStart(trip);

        // Called directly rather than through OpenNavEvent; with no destination neither the mode
        // switch nor startNavigation may happen.
        presenter.startFullNavigation(true);
        assertFalse(page.calls.contains("setMode:1"));
        assertTrue(trip.calls.isEmpty());
        presenter.onStop();
    }
}
