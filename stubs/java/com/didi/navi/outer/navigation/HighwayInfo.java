package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's highway info: the engine shows none here. */
public class HighwayInfo {
}
