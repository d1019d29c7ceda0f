/* Stand-in for the map SDK's heat-overlay control handle (the SDK side of an overlay handle): only a type here. */
package com.didi.map.alpha.maps.internal;

public class HeatOverlayControl {
}
