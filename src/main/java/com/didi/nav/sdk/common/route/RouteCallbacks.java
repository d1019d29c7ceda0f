/*
 * Holds one nested callback that reports either a ready route or an error string.
 */
package com.didi.nav.sdk.common.route;

import com.didi.navi.outer.navigation.NavRoute;

public interface RouteCallbacks {
    interface RouteResultCallback {
        void onRouteReady(NavRoute route);

        void onRouteFailed(String error);
    }
}
