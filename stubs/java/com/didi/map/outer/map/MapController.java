/* Stand-in for the DiDi map renderer map controller: holds the position (car) marker and makes the markers added through it; draws nothing. */
package com.didi.map.outer.map;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.OnMapGestureListener;
import com.didi.map.outer.model.Polyline;
import com.didi.map.outer.model.PolylineOptions;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;

public class MapController {
    private final UiSettings uiSettings = new UiSettings();
    private final Marker positionMarker = new Marker(new MarkerOptions(new LatLng(0, 0)));

    public Marker getPositionMarker() {
        return positionMarker;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options);
    }

    public interface MarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void reset() {
    }

    public void addOnMapGestureListener(OnMapGestureListener listener) {
    }

    public void removeOnMapGestureListener(OnMapGestureListener listener) {
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options);
    }

    public void moveCamera(CameraUpdate update) {
    }
}
