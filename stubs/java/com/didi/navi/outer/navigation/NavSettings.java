package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's navigation settings: opaque, handed to the navigator. */
public class NavSettings {
}
