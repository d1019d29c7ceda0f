/*
 * Callback with two onRouteUpdate overloads, one taking a RouteNode, the other a RouteEvent.
 */
package com.didi.map.core.route;

public interface RouteListener {
    void onRouteUpdate(RouteNode routeNode);

    void onRouteUpdate(RouteEvent routeEvent);
}
