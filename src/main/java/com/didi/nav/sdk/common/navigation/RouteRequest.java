package com.didi.nav.sdk.common.navigation;

import com.didi.navi.outer.navigation.NavRoute;

/** A route request of an order page: its parameters and outcome. */
public class RouteRequest {

    public interface Callback {
        void onSuccess(NavRoute route);

        /** {@code error}: the engine's error code ("30011": no route to the destination, ...). */
        void onFail(String error);

        void onRetryFail();
    }

    /** What the route is for: navigation provider, order and its status, route type, business. */
    public static class Params {
        public final boolean isNavigation;
        public final String navProvider;
        public final String orderId;
        public final int orderStatus;
        public final String passengerId;
        public final String travelId;
        public final String extra;
        public final int routeType;
        public final int bizType;
        public final boolean offline;
        public final boolean orderFinished;

        public Params(boolean isNavigation, String navProvider, String orderId, int orderStatus, String passengerId,
                String travelId, String extra, int routeType, int bizType, boolean offline, boolean orderFinished) {
            this.isNavigation = isNavigation;
            this.navProvider = navProvider;
            this.orderId = orderId;
            this.orderStatus = orderStatus;
            this.passengerId = passengerId;
            this.travelId = travelId;
            this.extra = extra;
            this.routeType = routeType;
            this.bizType = bizType;
            this.offline = offline;
            this.orderFinished = orderFinished;
        }
    }
}
