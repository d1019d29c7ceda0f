package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's route error: the engine reports none here. */
public class RouteError {
}
