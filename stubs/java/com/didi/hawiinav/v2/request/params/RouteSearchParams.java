/* Stand-in for the navigation engine's search parameters of a reroute or parallel-road search: the route points and the route being driven. */
package com.didi.hawiinav.v2.request.params;

public class RouteSearchParams extends RouteRequestParams {
    private String currentRouteId;

    public String getCurrentRouteId() {
        return currentRouteId;
    }

    public void setCurrentRouteId(String currentRouteId) {
        this.currentRouteId = currentRouteId;
    }
}
