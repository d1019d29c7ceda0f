/* Stand-in for the navigation engine's route parameter type of a map route request. */
package com.didi.navi.outer.navigation;

public class MapRouteParam {
}
