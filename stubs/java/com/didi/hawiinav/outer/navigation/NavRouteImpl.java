package com.didi.hawiinav.outer.navigation;

import com.didi.navi.outer.navigation.NavRoute;

/* Stand-in for the navigation engine's own route: a route the engine built; carries nothing here. */
public class NavRouteImpl extends NavRoute {
}
