/* Stand-in for the DiDi map renderer route segment (a coloured stretch of a route line): opaque here. */
package com.didi.map.outer.model;

public class RouteSegment {
}
