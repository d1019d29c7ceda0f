package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's navigation callback: the engine calls nothing here. */
public interface NavigationCallback {
}
