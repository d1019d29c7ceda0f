/* Stand-in for the navigation engine's navigation result: the engine reports none here. */
package com.didi.navi.outer.navigation;

public class NavigationResult {
}
