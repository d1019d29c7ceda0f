/* Stand-in for the navigation engine: one of the planned routes offered to the driver. */
package com.didi.navi.outer.navigation;

public class NavRouteItem {
}
