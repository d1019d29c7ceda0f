/* Stand-in for the navigation engine's callback when a route is set on the navigator. */
package com.didi.map.navi.callback;

import com.didi.navi.outer.navigation.NavRoute;

public interface RouteSetCallback {
    void onRouteSet(NavRoute route);
}
