/* Stand-in for the navigation engine's route callback: the engine plans no route here. */
package com.didi.navi.outer.navigation;

public interface RouteCallback {
    void onRouteResult(RouteResult result);
}
