/*
 * Keeps the stop markers and the one start marker it drew on a map, removing the previous ones
 * before each redraw so only the latest set stays.
 */
package com.didi.nav.sdk.driver.order.base;

import com.didi.map.outer.map.MapController;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** Draws the route markers (start, stops) of an order page. */
public class MarkerDrawer {

    private final MapController map;
    private final List<Marker> stopMarkers = new ArrayList<>();
    private Marker startMarker;

    public MarkerDrawer(MapController map) {
        this.map = map;
    }

    /** The stops in route order (ids as the route gives them). */
    public void drawStops(List<LatLng> stops, int zIndex, int[] stopIds) {
        // Previous stops are removed first, and null stops get no marker: with stops [A, null, B]
        // two markers exist, so marker indexes no longer match stop indexes.
        clearStops();
        for (int i = 0; i < stops.size(); i++) {
            if (stops.get(i) == null) {
                continue;
            }
            stopMarkers.add(map.addMarker(new MarkerOptions(stops.get(i)).zIndex(zIndex)));
        }
    }

    public List<Marker> getStopMarkers() {
        // Returns the live list, which the next drawStops empties and refills.
        return stopMarkers;
    }

    public void drawStart(LatLng start, int zIndex) {
        // The old start is removed even when the new start is null, which leaves no start marker.
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (start != null) {
            startMarker = map.addMarker(new MarkerOptions(start).zIndex(zIndex));
        }
    }

    public Marker getStartMarker() {
        return startMarker;
    }

    private void clearStops() {
        for (Marker marker : stopMarkers) {
            marker.remove();
        }
        stopMarkers.clear();
    }
}
