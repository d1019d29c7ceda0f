/* Stand-in for the navigation engine's planned route: no engine plans routes here, so it carries nothing. */
package com.didi.navi.outer.navigation;

public class NavRoute {
}
