package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's route info report: the engine reports none here. */
public class NaviRouteInfo {
}
