/* Stand-in for the map-router SDK: the route data a map-router page is started with. */
package com.didichuxing.map.maprouter.sdk.base;

public class RouteInfo {
}
