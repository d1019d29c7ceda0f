/* Stand-in for the map SDK's polygon control handle (the SDK side of a polygon model): only a type here. */
package com.didi.map.alpha.maps.internal;

public class PolygonControl {
}
