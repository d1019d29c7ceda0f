/* Stand-in for the navigation engine's route being navigated: only its id. */
package com.didi.navi.outer.navigation;

public class NavigationRoute {
    private final String routeId;

    public NavigationRoute(String routeId) {
        this.routeId = routeId;
    }

    public String getRouteId() {
        return routeId;
    }
}
