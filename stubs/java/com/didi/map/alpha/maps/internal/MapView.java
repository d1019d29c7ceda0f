/* Stand-in for the map SDK's internal map view (the GL surface the compass is drawn on): only a type here. */
package com.didi.map.alpha.maps.internal;

public class MapView {
}
