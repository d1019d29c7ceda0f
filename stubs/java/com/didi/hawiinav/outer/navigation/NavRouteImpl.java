/* Stand-in for the navigation engine's own route: a route the engine built; carries nothing here. */
package com.didi.hawiinav.outer.navigation;

import com.didi.navi.outer.navigation.NavRoute;

public class NavRouteImpl extends NavRoute {
}
