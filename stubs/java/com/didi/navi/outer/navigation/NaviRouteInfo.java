/* Stand-in for the navigation engine's route info report: the engine reports none here. */
package com.didi.navi.outer.navigation;

public class NaviRouteInfo {
}
