/* Stand-in for the map-router SDK: the map-router page an order presenter is started on. */
package com.didichuxing.map.maprouter.sdk.base;

public class MapRouterView {
}
