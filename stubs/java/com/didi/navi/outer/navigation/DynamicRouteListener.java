/* Stand-in for the navigation engine's dynamic (better) route callback: the engine never offers a route here. */
package com.didi.navi.outer.navigation;

import java.util.List;

public interface DynamicRouteListener {
    void onDynamicRouteFound(long matchId, int reason, int type);

    void onRouteChosen(int reason, int type);

    void onDynamicRouteExpired(long matchId, int type);

    void onDynamicRoutesLoaded(long matchId, List<NavRoute> routes);

    void onDynamicRouteClosed(int reason);
}
