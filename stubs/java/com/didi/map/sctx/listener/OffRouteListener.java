/* Stand-in for the share-track engine's off-route (reroute) listener. */
package com.didi.map.sctx.listener;

import com.didi.navi.outer.navigation.NavRoute;

import java.util.ArrayList;

public interface OffRouteListener {
    void onOffRouteRetryFail();

    void onOffRouteRequestTimeOut();

    void onNavigationFence();

    void onFinishPassengerSyncRoute(ArrayList<NavRoute> naviRouteLine, String responseString);

    void onBeginToSearch(int responseCode);

    void onFinishToSearch(ArrayList<NavRoute> naviRouteLines, String responseString, boolean success);
}
