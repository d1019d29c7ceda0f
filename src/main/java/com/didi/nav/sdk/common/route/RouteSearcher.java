package com.didi.nav.sdk.common.route;

import com.didi.navi.outer.navigation.NavRoute;

/** Route searches of the driver's order pages. */
public interface RouteSearcher {

    interface GetSingleRouteCallback {
        void onSuccess(NavRoute route);

        void onFail(String message);

        void onRetryFail();
    }
}
