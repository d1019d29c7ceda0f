package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's route result: the engine reports none here. */
public class RouteResult {
}
