/* Stand-in for the DiDi map renderer: told when the map of a MapView is ready to draw on. */
package com.didi.map.outer.map;

public interface OnMapReadyCallback {
    void onMapReady(MapController map);
}
