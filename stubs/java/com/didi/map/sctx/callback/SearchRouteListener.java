/* Stand-in for the share-track engine's route search listener (new API). */
package com.didi.map.sctx.callback;

import com.didi.navi.outer.navigation.NavRoute;

import java.util.ArrayList;

public interface SearchRouteListener {
    void onBeginToSearch();

    void onFinishToSearch(ArrayList<NavRoute> routes, String error);
}
