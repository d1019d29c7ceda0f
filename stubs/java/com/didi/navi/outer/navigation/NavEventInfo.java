package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's guidance event: the engine sends no events here. */
public class NavEventInfo {
}
