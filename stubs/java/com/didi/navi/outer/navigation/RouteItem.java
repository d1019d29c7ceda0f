/* Stand-in for the navigation engine: a guidance item of the route; carries nothing here. */
package com.didi.navi.outer.navigation;

public class RouteItem {
}
