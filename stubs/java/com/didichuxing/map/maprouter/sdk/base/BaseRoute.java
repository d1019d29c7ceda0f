/* Stand-in for the map-router SDK: the route data of an order page (send-off, carpool, ...). */
package com.didichuxing.map.maprouter.sdk.base;

public class BaseRoute extends RouteInfo {
}
