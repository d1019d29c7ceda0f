/* Stand-in for the DiDi map renderer: told when the map of a MapView is ready to draw on, as its controller
 * or as the map itself (callers take the one they use). */
package com.didi.map.outer.map;

public interface OnMapReadyCallback {
    default void onMapReady(MapController map) {
    }

    default void onMapReady(DidiMap map) {
    }
}
