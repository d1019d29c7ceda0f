package com.didi.nav.sdk.driver.business.wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.model.RoutePoint;
import com.didi.nav.sdk.driver.data.event.ViewEvent;
import com.didi.nav.sdk.driver.order.presenter.OrderContract;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.map.maprouter.sdk.base.Passenger;
import com.didichuxing.map.maprouter.sdk.base.RoutePosition;
import com.didichuxing.map.maprouter.sdk.base.routeRequester;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WaitBusinessPresenterTest {

    /** The wait page as the presenter sees it: records what it is told to show. */
    static class Page implements WaitBusinessView, OrderContract.MapView {
        final DidiMap map = new DidiMap();
        final List<String> calls = new ArrayList<>();

        public Context getContext() { return RuntimeEnvironment.getApplication(); }
        public OrderContract.MapView getMapView() { return this; }
        public List<Passenger> getPassengerList() { return null; }
        public void updateZoomBtnStatus(boolean operating) { calls.add("zoomBtn:" + operating); }
        public void showMapView() { calls.add("showMap"); }
        public void hideMapView() { calls.add("hideMap"); }
        public void hideZoomControls() { calls.add("hideZoom"); }
        public DidiMap getMap() { return map; }
        public void setMarker(LatLng latLng, int zIndex) { calls.add("marker:" + zIndex); }
        public void addMarker(LatLng latLng, int zIndex) { calls.add("current:" + zIndex); }
        public void moveMarker(LatLng latLng, int zIndex) { calls.add("dest:" + zIndex); }
        public void addPassengerMarker(LatLng latLng, int zIndex) { calls.add("passenger:" + zIndex); }
        public void setCarMarker(LatLng latLng, float bearing, int zIndex) { calls.add("car:" + zIndex); }
        public void setRoutePoints(List<RoutePoint> routePoints) { }
        public OrderContract.MapState getMapState() { return null; }
    }

    @Test
    public void showsTheWaitStateAndFollowsTheMessageView() {
        DIDILocationManager.getInstance().deliverLocation(new DIDILocation(39.9100, 116.4000, 90f, 5f));
        Page page = new Page();
        WaitBusinessPresenter presenter = new WaitBusinessPresenter(page, "order-1", 1);

        presenter.onStart(new routeRequester(new RoutePosition(new LatLng(39.9000, 116.3900)),
                new RoutePosition(new LatLng(39.9500, 116.4500)), null));

        // pickup point, driver's position, destination and car are marked; the view stays centred on the pickup point
        assertTrue(page.calls.contains("marker:99"));
        assertTrue(page.calls.contains("current:98"));
        assertTrue(page.calls.contains("dest:99"));
        assertTrue(page.calls.contains("car:95"));
        assertEquals(39.9000, page.map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(116.3900, page.map.getCameraPosition().target.longitude, 1e-9);

        EventBus.getDefault().post(new ViewEvent(false));
        EventBus.getDefault().post(new ViewEvent(true));
        presenter.onOperationChanged(true);
        assertEquals("hideMap", page.calls.get(page.calls.size() - 3));
        assertEquals("showMap", page.calls.get(page.calls.size() - 2));
        assertEquals("zoomBtn:true", page.calls.get(page.calls.size() - 1));

        presenter.onStop();
        assertTrue(page.calls.contains("hideZoom"));
        assertFalse(EventBus.getDefault().isRegistered(presenter));
    }
}
