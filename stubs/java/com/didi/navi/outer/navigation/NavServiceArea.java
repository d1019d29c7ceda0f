package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's service area info: the engine shows none here. */
public class NavServiceArea {
}
