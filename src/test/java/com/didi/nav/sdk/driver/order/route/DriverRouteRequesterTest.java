/*
 * Checks DriverRouteRequester against two hand-written NavigationAdapter engines that answer
 * searchNavigationRoute synchronously. One shared callback writes a delivered route to outcome[0]
 * and a failure string to outcome[1], so each requestRoute call can be checked as soon as it
 * returns. The first engine asserts that the requester asks for the draw-line scene and answers
 * with a one-route list. The second engine answers with an empty list and an error string, which
 * must reach onRouteFailed unchanged.
 */
package com.didi.nav.sdk.driver.order.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.route.RouteCallbacks;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.search.RouteSearchCallback;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DriverRouteRequesterTest {

    /**
     * Slot 0 holds the last route passed to onRouteReady and slot 1 the last error passed to
     * onRouteFailed. The array is an instance field, so JUnit gives each test fresh slots.
     */
    private final Object[] outcome = new Object[2];

    private final RouteCallbacks.RouteResultCallback callback = new RouteCallbacks.RouteResultCallback() {
        @Override
        public void onRouteReady(NavRoute route) {
            outcome[0] = route;
        }

        @Override
        public void onRouteFailed(String error) {
            outcome[1] = error;
        }
    };

    @Test
    public void firstPlannedRouteIsDeliveredAndNoRouteIsAFailure() {
        final NavRoute planned = new NavRoute();
        NavigationAdapter engine = new NavigationAdapter() {
            @Override
            public void searchNavigationRoute(LatLng start, LatLng end, List<DriverRouteParamReq.AvoidZone> zones,
                                              int scene, RouteSearchCallback cb) {
                // Asserting inside the engine fails the test if the requester passes any scene
                // other than CALC_TYPE_DRAW_LINE.
                assertEquals(SearchNavigationRouteScene.CALC_TYPE_DRAW_LINE, scene);
                // The callback fires before searchNavigationRoute returns, so outcome[0] is
                // already set when requestRoute comes back.
                cb.onResult(new ArrayList<>(Collections.singletonList(planned)), null);
            }
        };
        new DriverRouteRequester(engine).requestRoute(new LatLng(39.9, 116.4), new LatLng(40.0, 116.5), null, callback);
        assertSame(planned, outcome[0]);

        NavigationAdapter refusing = new NavigationAdapter() {
            @Override
            public void searchNavigationRoute(LatLng start, LatLng end, List<DriverRouteParamReq.AvoidZone> zones,
                                              int scene, RouteSearchCallback cb) {
                // An empty list comes with a non-null error string. The test expects that exact
                // string at onRouteFailed, not a reworded message.
                cb.onResult(new ArrayList<NavRoute>(), "30011");
            }
        };
        new DriverRouteRequester(refusing).requestRoute(new LatLng(39.9, 116.4), new LatLng(40.0, 116.5), null, callback);
        assertEquals("30011", outcome[1]);
    }
}
