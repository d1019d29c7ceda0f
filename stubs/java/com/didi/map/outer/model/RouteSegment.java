package com.didi.map.outer.model;

/* Stand-in for the DiDi map renderer route segment (a coloured stretch of a route line): opaque here. */
public class RouteSegment {
}
