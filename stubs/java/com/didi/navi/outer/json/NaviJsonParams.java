package com.didi.navi.outer.json;

/* Stand-in for the navigation engine's JSON params: opaque, handed to the navigator. */
public class NaviJsonParams {
}
