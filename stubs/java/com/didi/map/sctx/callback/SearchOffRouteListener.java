/* Stand-in for the share-track engine's off-route (reroute) listener (new API). */
package com.didi.map.sctx.callback;

import com.didi.navi.outer.navigation.NavRoute;

import java.util.ArrayList;

public interface SearchOffRouteListener {
    void onBeginToSearch(int type);

    void onFinishToSearch(ArrayList<NavRoute> routes, String error, boolean success);

    void onOffRouteRetryFail();

    void onNavigationFence();

    void onFinishPassengerSyncRoute(ArrayList<NavRoute> routes, String error);

    void onOffRouteRequestTimeOut();
}
