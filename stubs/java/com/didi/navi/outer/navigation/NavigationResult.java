package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's navigation result: the engine reports none here. */
public class NavigationResult {
}
