package com.didi.map.navi.callback;

/* Stand-in for the navigation engine's NavParams: opaque settings handed to the navigator. */
public class NavParams {
}
