package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's navigation resources config: opaque, handed to the navigator. */
public class NavConfig {
}
