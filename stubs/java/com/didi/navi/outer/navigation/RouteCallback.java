package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's route callback: the engine plans no route here. */
public interface RouteCallback {
    void onRouteResult(RouteResult result);
}
