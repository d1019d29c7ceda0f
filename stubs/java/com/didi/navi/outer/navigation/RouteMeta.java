/* Stand-in for the navigation engine: the data of the route a sign belongs to; carries nothing here. */
package com.didi.navi.outer.navigation;

public class RouteMeta {
}
