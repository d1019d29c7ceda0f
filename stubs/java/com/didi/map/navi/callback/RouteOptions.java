package com.didi.map.navi.callback;

/* Stand-in for the navigation engine's RouteOptions: opaque settings handed to the navigator. */
public class RouteOptions {
}
