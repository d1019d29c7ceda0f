/*
 * Checks that the wait presenter marks the map on start and centres the camera on the first route
 * position. It also checks that message-view events and operation changes reach the page, and that
 * it cleans up on stop. The page is a Fake with the wait view and the order map view, handing out
 * a DidiMap whose camera is read back. A location delivered first gives the presenter a driver
 * position, and called looks for a recorded call by method name and last argument.
 */
package com.didi.nav.sdk.driver.business.wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.Fake;
import com.didi.nav.sdk.driver.data.event.ViewEvent;
import com.didi.nav.sdk.driver.order.presenter.OrderContract;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.map.maprouter.sdk.base.RoutePosition;
import com.didichuxing.map.maprouter.sdk.base.WaitRoute;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WaitBusinessPresenterTest {

    /**
     * Matches entries shaped as method, colon, then arguments joined by comma and space; only the
     * prefix and the final argument, the z-index, are checked, so any setMarker call ending in 99
     * passes whatever its other arguments.
     */
    private static boolean called(List<String> calls, String method, int zIndex) {
        for (String call : calls) {
            if (call.startsWith(method + ":") && call.endsWith(", " + zIndex)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsTheWaitStateAndFollowsTheMessageView() {
        // Delivered before onStart so the driver's position is known when the markers are drawn.
        DIDILocationManager.getInstance().deliverLocation(new DIDILocation(39.9100, 116.4000, 90f, 5f));
        DidiMap map = new DidiMap();
        Fake page = new Fake(WaitBusinessView.class, OrderContract.MapView.class)
                .answer("getContext", RuntimeEnvironment.getApplication()).answer("getMapView", Fake.SELF)
                .answer("getMap", map);
        WaitBusinessPresenter presenter = new WaitBusinessPresenter(page.as(WaitBusinessView.class), "order-1", 1);

        presenter.onStart(new WaitRoute(new RoutePosition(new LatLng(39.9000, 116.3900)),
                new RoutePosition(new LatLng(39.9500, 116.4500)), null));

        // pickup point, driver's position, destination and car are marked; the view stays centred on the pickup point
        assertTrue(called(page.calls, "setMarker", 99));
        assertTrue(called(page.calls, "addMarker", 98));
        assertTrue(called(page.calls, "moveMarker", 99));
        assertTrue(called(page.calls, "setCarMarker", 95));
        // The camera target equals the first RoutePosition, not the driver's delivered location at
        // 39.91, 116.40.
        assertEquals(39.9000, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(116.3900, map.getCameraPosition().target.longitude, 1e-9);

        // Cleared so the exact-list check below sees only calls made after start.
        page.calls.clear();
        EventBus.getDefault().post(new ViewEvent(false));
        EventBus.getDefault().post(new ViewEvent(true));
        presenter.onOperationChanged(true);
        // hideMapView, showMapView, then the zoom button state, in that order and nothing else.
        assertEquals("[hideMapView, showMapView, updateZoomBtnStatus:true]", page.calls.toString());

        presenter.onStop();
        assertTrue(page.calls.contains("hideZoomControls"));
        // onStop must also take the presenter off the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(presenter));
    }
}
