/*
 * Route-fetching contract: requestRoute takes a navigationRoute, center, waypoints and RouteQuery
 * and returns a RouteResponse; cancel, reset and getRouteRequest manage the request.
 */
package com.didi.map.nav;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.RouteResponse;
import com.didi.navi.outer.navigation.RouteRequest;
import com.didi.navi.outer.navigation.navigationRoute;

import java.util.List;

public interface RouteRequester {
    RouteResponse requestRoute(navigationRoute route, LatLng center, List<LatLng> waypoints, RouteQuery query);

    void cancel();

    void reset();

    RouteRequest getRouteRequest();
}
