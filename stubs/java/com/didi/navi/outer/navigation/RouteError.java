/* Stand-in for the navigation engine's route error: the engine reports none here. */
package com.didi.navi.outer.navigation;

public class RouteError {
}
