package com.didi.navi.outer.json;

/* Stand-in for the navigation engine's JSON config: opaque, handed to the navigator. */
public class NaviJsonConfig {
}
