/* Stand-in for the share-track engine's route search listener. */
package com.didi.map.sctx.listener;

import com.didi.navi.outer.navigation.NavRoute;

import java.util.ArrayList;

public interface SearchRouteListener {
    void onBeginToSearch();

    void onFinishToSearch(ArrayList<NavRoute> naviRouteLines, String responseString);
}
