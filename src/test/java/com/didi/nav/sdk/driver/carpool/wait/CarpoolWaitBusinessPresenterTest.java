/*
 * Checks that the carpool wait presenter posts a MarkerEvent for the next stop on start, passes
 * message-view and map-operation changes to the page, and clears on stop. MarkerListener
 * subscribes on the default EventBus to catch what the presenter posts. The page is a Fake giving
 * a context, a MapView and an empty Bundle of page parameters.
 */
package com.didi.nav.sdk.driver.carpool.wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.didi.common.map.model.LatLng;
import com.didi.map.outer.map.MapView;
import com.didi.nav.sdk.Fake;
import com.didi.nav.sdk.driver.data.event.MarkerEvent;
import com.didi.nav.sdk.driver.data.event.MsgViewEvent;
import com.didichuxing.map.maprouter.sdk.base.CarpoolRoute;
import com.didichuxing.map.maprouter.sdk.base.RouteStop;
import com.didichuxing.map.maprouter.sdk.base.RouterPoi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarpoolWaitBusinessPresenterTest {

    public static class MarkerListener {
        final List<MarkerEvent> events = new ArrayList<>();

        @Subscribe
        public void onMarkerEvent(MarkerEvent event) {
            events.add(event);
        }
    }

    @Test
    public void marksTheNextStopAndFollowsTheMessageView() {
        MarkerListener listener = new MarkerListener();
        EventBus.getDefault().register(listener);
        Fake page = new Fake(CarpoolWaitContract.View.class).answer("getContext", RuntimeEnvironment.getApplication())
                .answer("getMapView", new MapView(RuntimeEnvironment.getApplication())).answer("getPageParams", new Bundle());
        CarpoolWaitBusinessPresenter presenter =
                new CarpoolWaitBusinessPresenter(page.as(CarpoolWaitContract.View.class), "order-1", 1);
        // Start, two stops numbered 11 and 12, then the end; only the first stop, at 39.91, is
        // expected on the map.
        CarpoolRoute route = new CarpoolRoute(new RouterPoi(new LatLng(39.90, 116.39), "起点"),
                Arrays.asList(new RouteStop(11, new RouterPoi(new LatLng(39.91, 116.40), "A")),
                        new RouteStop(12, new RouterPoi(new LatLng(39.92, 116.41), "B"))),
                new RouterPoi(new LatLng(39.98, 116.31), "终点"));

        presenter.onStart(route);
        // the next stop is marked and handed on
        assertEquals(1, listener.events.size());
        // One event holding one marker, at stop A's latitude 39.91 rather than the start's 39.90
        // or the end's 39.98.
        assertEquals(1, listener.events.get(0).getMarkers().size());
        assertEquals(39.91, listener.events.get(0).getMarkers().get(0).getPosition().latitude, 1e-9);

        // Cleared so the list compares only the calls made after start.
        page.calls.clear();
        EventBus.getDefault().post(new MsgViewEvent(true));
        presenter.operationMap(true);
        assertEquals(Arrays.asList("onMsgViewShown", "updateZoomBtnStatus:true"), page.calls);

        presenter.onStop();
        assertTrue(page.calls.contains("clear"));
        // Unregistered so the listener does not collect events from later tests.
        EventBus.getDefault().unregister(listener);
    }
}
