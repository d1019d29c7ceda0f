package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's state listener: the engine reports no state here. */
public interface NavStateListener {
}
