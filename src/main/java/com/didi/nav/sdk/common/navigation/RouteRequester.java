/*
 * Route-request contract: a caller passes start and end points plus route parameters, and receives
 * the result through a callback instead of a return value. requestRoutes answers with a list of
 * routes and requestRoute with a single one. Both callbacks separate a failure without a message
 * from an error that carries text. RouteParams is a plain holder of display fields.
 */
package com.didi.nav.sdk.common.navigation;

import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NavRoute;

import java.util.List;

public interface RouteRequester {

    // Request route(s)
    void requestRoutes(
        com.didi.hawiinav.v2.request.params.NaviPoi startPoi,
        com.didi.hawiinav.v2.request.params.NaviPoi endPoi,
        List<DriverRouteParamReq.RouteParam> routeParams,
        ListRouteCallback callback
    );

    // Request single route
    void requestRoute(
        com.didi.hawiinav.v2.request.params.NaviPoi startPoi,
        com.didi.hawiinav.v2.request.params.NaviPoi endPoi,
        List<DriverRouteParamReq.RouteParam> routeParams,
        SingleRouteCallback callback
    );

    // Route callback for multiple routes
    interface ListRouteCallback {
        /**
         * A successful list may hold several NavRoute entries. onListFailed and onListError are
         * separate outcomes, and only the latter carries a message.
         */
        void onListReceived(List<NavRoute> routes);
        void onListFailed();
        void onListError(String error);
    }

    // Route callback for single route
    interface SingleRouteCallback {
        void onSingleReceived(NavRoute route);
        void onSingleFailed();
        void onSingleError(String msg);
    }

    // Data class for route parameters
    public static class RouteParams {
        /**
         * Most fields are final and fixed by the constructor. label, showLabel and isValid stay
         * writable, so they can change after construction.
         */
        public final boolean enabled;
        public final String title;
        public final String subtitle;
        public final int level;
        public final String icon;
        public final String tag;
        public String label;
        public final int width;
        public final int height;
        public boolean showLabel;
        public boolean isValid;

        public RouteParams(boolean enabled, String title, String subtitle, int level, String icon, String tag, String label, int width, int height, boolean showLabel, boolean isValid) {
            this.enabled = enabled;
            this.title = title;
            this.subtitle = subtitle;
            this.level = level;
            this.icon = icon;
            this.tag = tag;
            this.label = label;
            this.width = width;
            this.height = height;
            this.showLabel = showLabel;
            this.isValid = isValid;
        }
    }
}
