/* Stand-in for the navigation engine's off-route / reroute search callbacks: the engine never searches here. */
package com.didi.navi.outer.navigation;

import java.util.ArrayList;

public interface NavRouteSearch {

    interface SearchListener {
        void onOffRouteStart();

        void onBeginToSearch(int type);

        void onFinishToSearch(ArrayList<NavRoute> routes, String searchId, boolean isMainRoute);

        void onFinishParallelRoute(ArrayList<NavRoute> routes, String searchId);

        void onSearchFailed();

        void onOffRouteRequestTimeOut();

        void onFinishPassengerSyncRoute(ArrayList<NavRoute> routes, String searchId);

        void onOffRouteEnd();
    }
}
