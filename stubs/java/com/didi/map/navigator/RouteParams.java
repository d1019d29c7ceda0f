package com.didi.map.navigator;

/* Stand-in for the map SDK's route request parameters: opaque, handed to the navigation engine. */
public class RouteParams {
}
