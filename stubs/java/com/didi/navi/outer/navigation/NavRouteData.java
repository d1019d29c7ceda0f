/* Stand-in for the navigation engine's route data: an opaque route handle. */
package com.didi.navi.outer.navigation;

public class NavRouteData {
}
