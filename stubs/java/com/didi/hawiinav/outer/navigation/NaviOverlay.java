/* Stand-in for the navigation engine's map overlay (route line, car, camera follow): keeps the follow and
   flag (it follows the car from the start) and measures paths; draws nothing. */
package com.didi.hawiinav.outer.navigation;

import android.location.Location;

import com.didi.map.outer.map.MapView;
import com.didi.map.outer.map.NaviMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapIcon;
import com.didi.map.outer.model.RouteSegment;
import com.didi.map.outer.model.ViewportInfo;

import java.util.List;

public class NaviOverlay {
    private boolean following = true;

    public void bind(NavigationManager manager) {
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public void setCompass(boolean enabled) {
    }

    public float getPathLength(List<LatLng> points) {
        float length = 0;
        float[] result = new float[1];
        for (int i = 1; points != null && i < points.size(); i++) {
            LatLng a = points.get(i - 1);
            LatLng b = points.get(i);
            Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
            length += result[0];
        }
        return length;
    }

    public float getRouteDistance(List<LatLng> points, List<RouteSegment> segments) {
        return getPathLength(points);
    }

    public void release() {
    }

    public void show() {
    }

    public void hide() {
    }

    public void clear() {
    }

    public void recenter() {
    }

    public void attachMapView(MapView mapView) {
    }

    public void bindMap(NaviMap map, boolean b) {
    }

    public void setMapStyle(int style) {
    }

    public boolean isAutoZoomEnabled() {
        return true;
    }

    public void setTrafficVisible(boolean visible) {
    }

    public void setRouteVisible(boolean visible) {
    }

    public void setMarkerVisible(boolean visible) {
    }

    public void addIcon(MapIcon icon) {
    }

    public void removeIcon(MapIcon icon) {
    }

    public void clearRoutes() {
    }

    public void clearMarkers() {
    }

    public void setCameraLocked(boolean locked) {
    }

    public void setBuildingVisible(boolean visible) {
    }

    public void setZoomRange(int min, int max) {
    }

    public void setNightMode(boolean night) {
    }

    public void setPadding(int left, int top, int right, int bottom) {
    }

    public void setPoints(List<LatLng> points) {
    }

    public void setPoints(List<LatLng> points, boolean b, List<RouteSegment> segments) {
    }

    public void addPoints(List<LatLng> points) {
    }

    public int getZoomLevel() {
        return 0;
    }

    public void selectRoute(int id) {
    }

    public LatLng getCenter() {
        return null;
    }

    public ViewportInfo getViewport() {
        return null;
    }

    public void moveCamera(NaviMap map, LatLng location, float bearing) {
    }

    public void moveCamera(LatLng location, float zoom) {
    }

    public boolean containsPoint(LatLng point) {
        return false;
    }

    public boolean isRouteFitted() {
        return false;
    }
}
