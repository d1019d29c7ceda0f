/*
 * Checks two paths of the pickup presenter. The first is guidance to the passenger, with arrivals
 * passed on or held back by their distance. The second opens another navigation app chosen in the
 * map settings. The page is a Fake that plays the pickup view, the navigator and the map overlay
 * at once, and Order logs what the presenter tells the host. Both tests drive the presenter by
 * posting OpenNavEvent on the default EventBus, and tearDown turns the arrival toggle off and
 * clears the saved settings.
 */
package com.didi.nav.sdk.driver.business.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.didi.common.map.model.LatLng;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.setting.sdk.MapSettingManager;
import com.didi.map.setting.sdk.MapSettingStore;
import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.map.core.point.GeoPoint;
import com.didi.nav.sdk.Fake;
import com.didi.nav.sdk.common.navigation.core.NavigatorView;
import com.didi.nav.sdk.driver.data.event.OpenNavEvent;
import com.didi.nav.sdk.driver.order.trip.TripContract;
import com.didichuxing.apollo.sdk.Apollo;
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

    /** The host app's side of the order: what the page tells it. */
    static class Order extends RouteRequester {
        /**
         * Holds notifyArrived and passArriveDest calls in order; passArriveDest entries carry the
         * order id they were given.
         */
        final List<String> calls = new ArrayList<>();

        Order(RouterPoi pickup) {
            super(pickup, null, null);
        }

        @Override public void notifyArrived() { calls.add("arrived"); }
        @Override public void passArriveDest(String orderId) { calls.add("passArriveDest:" + orderId); }
    }

    @After
    public void tearDown() {
        // Saving null settings drops the other-app choice the second test stores, and switching
        // the toggle off undoes the first test's arrival config.
        Apollo.setToggle("map_nav_arrive_callback", false, null);
        MapSettingStore.getInstance(RuntimeEnvironment.getApplication()).saveSettingData(null);
    }

    private static Fake page() {
        // getNavigator and getMapOverlay answer the page itself, so navigator and overlay calls
        // land in the same calls and lastArgs records the tests read.
        return new Fake(PickupView.class, NavigatorView.class, TripContract.MapOverlay.class)
                .answer("getContext", RuntimeEnvironment.getApplication()).answer("getNavigator", Fake.SELF)
                .answer("getMapOverlay", Fake.SELF);
    }

    @Test
    public void navigatesToThePassengerAndPassesOnlyANearArrival() {
        // The arrival toggle's config; arrive_distance 100 sits between the two arrivals tried
        // below.
        Map<String, Object> config = new HashMap<>();
        config.put("arrive_mode", "NG");
        config.put("arrive_switch", "1");
        config.put("arrive_distance", 100);
        Apollo.setToggle("map_nav_arrive_callback", true, config);
        RouterPoi pickup = new RouterPoi(new LatLng(39.908, 116.397), "天安门东");
        pickup.orderId = "order-1";
        pickup.travelId = "travel-1";
        Order order = new Order(pickup);
        Fake page = page();
        PickupBusinessPresenter presenter = new PickupBusinessPresenter(page.as(PickupView.class), "order-1", 1);

        presenter.onStart(order);
        // The second argument of the last calculateRoute call is the route's end, which must be
        // the pickup point.
        NaviPoi routeTo = (NaviPoi) page.lastArgs.get("calculateRoute")[1];
        assertEquals(39.908, routeTo.point.latitude, 1e-9);

        // the driver opens the navigation: DiDi's own guidance to the passenger starts
        EventBus.getDefault().post(new OpenNavEvent(true));
        assertTrue(page.calls.contains("setNavigating:true"));

        // the engine's arrival 30 m from the pickup point is passed on, one 2 km away is not
        NavigatorView.OnRouteListener engine = (NavigatorView.OnRouteListener) page.lastArgs.get("setOnRouteListener")[0];
        // Read as millionths of a degree, this point is 0.00027° of latitude north of the pickup,
        // so arrived and passArriveDest both follow; the next is 0.018° north and gives arrived
        // alone.
        engine.onArrived(true, new GeoPoint(39908270, 116397000));
        engine.onArrived(true, new GeoPoint(39926000, 116397000));
        assertEquals(Arrays.asList("arrived", "passArriveDest:order-1", "arrived"), order.calls);
        presenter.onStop();
    }

    @Test
    public void afterThePickupTheNavigationSwitchOpensOnlyAnotherNavigationAppChosenInTheSettings() {
        Application app = RuntimeEnvironment.getApplication();
        RouterPoi pickup = new RouterPoi(new LatLng(39.908, 116.397), "天安门东");
        // Stage 2 here, where the first test passes 1, and the arrival toggle stays off.
        PickupBusinessPresenter presenter = new PickupBusinessPresenter(page().as(PickupView.class), "order-1", 2);
        presenter.onStart(new Order(pickup));

        EventBus.getDefault().post(new OpenNavEvent(true));
        // getNextStartedActivity takes the started intent off the queue, so each check sees only
        // what its own event started.
        assertNull("DiDi's own navigation is chosen: no other app", shadowOf(app).getNextStartedActivity());

        MapSettingData setting = MapSettingManager.getInstance(app).getSetting();
        // With another app's package saved as naviType, the next switch must start an activity
        // whose data uses the amapuri scheme.
        setting.naviType = "com.autonavi.minimap";
        MapSettingStore.getInstance(app).saveSettingData(setting);
        EventBus.getDefault().post(new OpenNavEvent(true));
        assertEquals("amapuri", shadowOf(app).getNextStartedActivity().getData().getScheme());
        presenter.onStop();
    }
}
