package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's lane info: the engine shows none here. */
public class NavLaneInfo {
}
