package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's highway animation type: the engine shows none here. */
public class HighwayAnimType {
}
