/* Stand-in for the map SDK's polyline control handle (the SDK side of a line model): only a type here. */
package com.didi.map.alpha.maps.internal;

public class PolylineControl {
}
