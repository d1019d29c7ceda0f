/* Stand-in for the DiDi map renderer map: keeps the camera position; draws nothing and sends no gestures */
package com.didi.map.outer.map;

import com.didi.map.core.listener.MapStateListener;
import com.didi.map.outer.model.CameraPosition;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.map.outer.model.OnMapGestureListener;
import com.didi.map.outer.model.Polygon;
import com.didi.map.outer.model.PolygonOptions;
import com.didi.map.outer.model.Polyline;
import com.didi.map.outer.model.PolylineOptions;

public class DidiMap extends NaviMap {
    private final UiSettings uiSettings = new UiSettings();
    private final MapController mapController = new MapController();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 10, 0, 0);

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options);
    }

    public Polygon addPolygon(PolygonOptions options) {
        return new Polygon(options);
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options);
    }

    public void setMapStateListener(MapStateListener listener) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MapController getMapController() {
        return mapController;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.position != null) {
            cameraPosition = update.position;
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setMapScreenCenterProportion(float x, float y) {
    }

    public void resetMapState() {
    }

    public void setTrueViewCameraEnabled(boolean enabled) {
    }

    public void addOnMapGestureListener(OnMapGestureListener listener) {
    }

    public void removeOnMapGestureListener(OnMapGestureListener listener) {
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
