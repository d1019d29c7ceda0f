/* Stand-in for the navigation engine's route request callbacks: what the engine hears of its reroute and parallel-road requests. */
package com.didi.navi.outer.navigation;

import java.util.ArrayList;

public final class RouteCallbacks {
    private RouteCallbacks() {
    }

    public interface RouteRequestListener {
        /** A search started; {@code type} is 0 for a parallel-road search, -1 for a reroute. */
        void onSearchStarted(int type);

        /** A parallel-road search ended: its routes (null or empty when none came) and its error code. */
        void onSearchFinished(ArrayList<NavRoute> routes, String errorCode);

        /** A reroute attempt ended, with the requester's state then (see RouteRequester.STATE_*). */
        void onRerouteFinished(ArrayList<NavRoute> routes, String errorCode, int requestState);

        /** A reroute has taken longer than the configured time-out. */
        void onRerouteTimeout();
    }
}
