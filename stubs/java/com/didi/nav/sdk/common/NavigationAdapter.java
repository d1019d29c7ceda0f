/* Stand-in for the nav SDK's adapter to the navigation engine: no engine runs here, so a route search ends with no route. */
package com.didi.nav.sdk.common;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.search.RouteSearchCallback;

import java.util.ArrayList;
import java.util.List;

public class NavigationAdapter {

    public static final class SearchNavigationRouteScene {
        public static final int CALC_TYPE_DRAW_LINE = 1;

        private SearchNavigationRouteScene() {
        }
    }

    public void searchNavigationRoute(LatLng start, LatLng end, List<DriverRouteParamReq.AvoidZone> avoidZones,
                                      int scene, RouteSearchCallback callback) {
        callback.onStart();
        callback.onResult(new ArrayList<NavRoute>(), "no navigation engine");
        callback.onFinish();
    }
}
