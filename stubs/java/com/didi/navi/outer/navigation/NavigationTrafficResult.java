/* Stand-in for the navigation engine's traffic result of a route: the engine never reports one here. */
package com.didi.navi.outer.navigation;

public class NavigationTrafficResult {
}
