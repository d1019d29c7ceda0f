/* Stand-in for the navigation engine's listener contracts: the route search callback a host hands to the first route request. */
package com.didi.navi.outer.navigation;

import java.util.ArrayList;

public final class NavigationListeners {
    private NavigationListeners() {
    }

    /** Follows the search for the first route of a navigation. */
    public interface SearchRouteCallback {
        /** A search (or a retry of it) starts. */
        void onBeginToSearch();

        /** An attempt ended: its routes (null or empty when none came) and its error code ("0" when fine). */
        void onFinishToSearch(ArrayList<NavRoute> routes, String errorCode);

        /** Every retry was used up and no route came. */
        void onRetryFail();
    }
}
