package com.didi.nav.sdk.common.route;

/** Route searches of the driver's order pages. */
public interface RouteSearcher {

    interface GetSingleRouteCallback {
    }
}
