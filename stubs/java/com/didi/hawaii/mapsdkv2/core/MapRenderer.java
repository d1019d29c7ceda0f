/* Stand-in for the native map renderer (GL engine): hands out ids for created objects, records what each is told
   (kind and last values, readable through get(id)) and draws nothing; it has no camera, so screen queries answer nothing. */
package com.didi.hawaii.mapsdkv2.core;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapRenderer {
    private int nextId = 1;
    private final Map<Long, Map<String, Object>> objects = new LinkedHashMap<>();

    /** What the renderer was told about the object (its "kind" and last values), or null once removed. */
    public Map<String, Object> get(long id) {
        return objects.get(id);
    }

    private int create(String kind, Object... keyValues) {
        int id = nextId++;
        Map<String, Object> values = new HashMap<>();
        values.put("kind", kind);
        objects.put((long) id, values);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            values.put((String) keyValues[i], keyValues[i + 1]);
        }
        return id;
    }

    private void set(long id, String key, Object value) {
        Map<String, Object> values = objects.get(id);
        if (values != null) {
            values.put(key, value);
        }
    }

    private void remove(long id, String kind) {
        objects.remove(id);
    }

    public int createMask(int color, int width, int height) {
        return create("mask", "color", color, "width", width, "height", height);
    }

    public void updateMask(int id, int width, int height, int color) {
        set(id, "width", width);
        set(id, "height", height);
        set(id, "color", color);
    }

    public void removeMask(int id) {
        remove(id, "mask");
    }

    public int createLayer(Layer.Owner owner) {
        return create("layer", "owner", owner);
    }

    public int addLayer(Layer.Owner owner) {
        return create("layer", "owner", owner);
    }

    /** Asks the owner for its tiles again: the refresh is counted. */
    public void refreshLayer(int id) {
        Map<String, Object> values = objects.get((long) id);
        if (values != null) {
            values.merge("refreshes", 1, (a, b) -> (Integer) a + (Integer) b);
        }
    }

    public void removeLayer(int id) {
        remove(id, "layer");
    }

    public void setVisible(int id, boolean visible) {
        set(id, "visible", visible);
    }

    public void setVisible(long id, boolean visible) {
        set(id, "visible", visible);
    }

    public void setAlpha(int id, float alpha) {
        set(id, "alpha", alpha);
    }

    public int createPolyline(LatLng[] points, int color, float width, int layer, float alpha, int lineStyle) {
        return create("polyline", "points", points, "color", color, "width", width, "layer", layer, "alpha", alpha,
                "lineStyle", lineStyle);
    }

    public void setShown(int id, boolean shown) {
        set(id, "visible", shown);
    }

    public void setOpacity(int id, float opacity) {
        set(id, "alpha", opacity);
    }

    public void setWidth(int id, float width) {
        set(id, "width", width);
    }

    public void setColor(int id, int color) {
        set(id, "color", color);
    }

    public void setPoints(int id, LatLng[] points) {
        set(id, "points", points);
    }

    public void removePolyline(int id) {
        remove(id, "polyline");
    }

    public int createCircle(LatLng center, float radius, int color, int layer, int zIndex, boolean border, float width) {
        return create(border ? "circleBorder" : "circle", "center", center, "radius", radius, "color", color,
                "layer", layer, "zIndex", zIndex, "width", width);
    }

    public void setCircleVisible(int id, boolean visible) {
        set(id, "visible", visible);
    }

    public void setFillColor(int id, int color) {
        set(id, "color", color);
    }

    public void setCenter(int id, LatLng center) {
        set(id, "center", center);
    }

    public void setScale(int id, float scale) {
        set(id, "scale", scale);
    }

    public void removeCircle(int id) {
        remove(id, "circle");
    }

    public int createPolygon(LatLng[] points, int color, int layer, float opacity, int zIndex) {
        return create("polygon", "points", points, "color", color, "layer", layer, "alpha", opacity, "zIndex", zIndex);
    }

    public void removePolygon(int id) {
        remove(id, "polygon");
    }

    public int createMarker(double x, double y, String icon, float anchorX, float anchorY, float scaleX, float scaleY,
                            float offsetX, float offsetY, int screenX, int screenY, float angle, boolean reversed,
                            boolean flat, boolean clickable, boolean draggable, boolean allowOverlap, boolean showInfo,
                            int routeName, int infoWindowState, int displayMode, boolean hasBounds, LatLngBounds bounds) {
        int id = create("marker", "displayMode", displayMode);
        updateMarker(id, x, y, icon, anchorX, anchorY, scaleX, scaleY, offsetX, offsetY, screenX, screenY, angle,
                reversed, flat, clickable, draggable, allowOverlap, showInfo, routeName, infoWindowState, hasBounds, bounds);
        return id;
    }

    public void updateMarker(int id, double x, double y, String icon, float anchorX, float anchorY, float scaleX,
                             float scaleY, float offsetX, float offsetY, int screenX, int screenY, float angle,
                             boolean reversed, boolean flat, boolean clickable, boolean draggable, boolean allowOverlap,
                             boolean showInfo, int routeName, int infoWindowState, boolean hasBounds, LatLngBounds bounds) {
        set(id, "position", new LatLng(y, x));
        set(id, "icon", icon);
        set(id, "anchor", new float[]{anchorX, anchorY});
        set(id, "angle", angle);
        set(id, "infoWindowState", infoWindowState);
        set(id, "bounds", hasBounds ? bounds : null);
    }

    public void setOffset(int id, float x, float y) {
        set(id, "offset", new float[]{x, y});
    }

    public void setAngle(int id, float angle) {
        set(id, "angle", angle);
    }

    public void setScale(int id, float x, float y) {
        set(id, "scale", new float[]{x, y});
    }

    public void setPosition(long id, LatLng position) {
        set(id, "position", position);
    }

    public LatLng getPosition(int id, Point screenPoint) {
        return null;
    }

    public void setIconAnchor(int id, String icon, float anchorX, float anchorY) {
        set(id, "icon", icon);
        set(id, "anchor", new float[]{anchorX, anchorY});
    }

    public void remove(int id) {
        remove(id, "marker");
    }

    public LatLngBounds getBounds(int id) {
        return null;
    }

    public void getRect(int id, float[] rect) {
    }

    public int create(LatLng[] points, int[] colors, int[] colorIndexes, String texture, float width, int request,
                      int flags, boolean smooth, boolean visible, int priority, long duration, boolean custom) {
        return create("route", "points", points, "colors", colors, "colorIndexes", colorIndexes, "texture", texture,
                "width", width, "visible", visible, "smooth", smooth, "priority", priority, "duration", duration);
    }

    public void setDuration(int id, long duration, boolean custom) {
        set(id, "duration", duration);
    }

    public void setVisibleFlag(int id, boolean visible) {
        set(id, "visible", visible);
    }

    public void setTexture(int id, String texture) {
        set(id, "texture", texture);
    }

    public void setPoints(int id, LatLng[] points, int[] colors, int[] colorIndexes, String texture) {
        set(id, "points", points);
        set(id, "colors", colors);
        set(id, "colorIndexes", colorIndexes);
        set(id, "texture", texture);
    }

    public void setSmooth(int id, boolean smooth) {
        set(id, "smooth", smooth);
    }

    public void setAnchor(int id, int index, LatLng anchor, long duration) {
        set(id, "anchor", anchor);
    }

    public void setAnchorArrowed(int id, int index, LatLng anchor, long duration) {
        set(id, "anchor", anchor);
        set(id, "arrowed", true);
    }

    public void setRouteNames(int id, long duration, RouteName[] names, LatLng[] points) {
        set(id, "routeNames", names);
    }

    public void clearRouteNames(int id) {
        set(id, "routeNames", null);
    }

    public void setLabel(int id, String label) {
        set(id, "label", label);
    }

    public void setPattern(int id, int startIndex, int endIndex, int count) {
        set(id, "pattern", new int[]{startIndex, endIndex, count});
    }

    // The map itself (camera, locator, compass, navigation pattern) is object 0.
    public interface StateListener {
        void onStateChanged(int state);
    }

    private Map<String, Object> map() {
        return objects.computeIfAbsent(0L, k -> new HashMap<>());
    }

    private Object mapValue(String key, Object fallback) {
        Object value = map().get(key);
        return value != null ? value : fallback;
    }

    public void setStateListener(StateListener listener) {
        map().put("stateListener", listener);
    }

    public void setCompassEnabled(boolean enabled) {
        map().put("compass", enabled);
    }

    public boolean isCompassEnabled() {
        return (Boolean) mapValue("compass", false);
    }

    public void setLocatorVisible(boolean visible) {
        map().put("locatorVisible", visible);
    }

    public boolean isLocatorVisible() {
        return (Boolean) mapValue("locatorVisible", false);
    }

    public LatLng getCenter() {
        return (LatLng) map().get("center");
    }

    public void setCenter(LatLng center, float zoom) {
        map().put("center", center);
        map().put("zoom", zoom);
    }

    public float getZoomLevel() {
        return (Float) mapValue("zoom", 0f);
    }

    public void setLocatorTexture(Bitmap texture) {
        map().put("locatorTexture", texture);
    }

    public void setCompassTextures(Bitmap back, Bitmap north, Bitmap south, Bitmap east, Bitmap west) {
        map().put("compassTextures", new Bitmap[]{back, north, south, east, west});
    }

    public RectF getScreenRect(float padding) {
        return null;
    }

    public void setUpdatePattern(int pattern) {
        map().put("updatePattern", pattern);
    }

    public int getUpdatePattern() {
        return (Integer) mapValue("updatePattern", 0);
    }

    public LatLngBounds getBounds() {
        return null;
    }

    public RectF getViewport() {
        return null;
    }

    public void setTrackingEnabled(boolean enabled) {
        map().put("tracking", enabled);
    }

    public boolean updateLocation(boolean followMode, LatLng point, float accuracy, float speed, int mode, int turnType,
                                  boolean updateNaviCircle, long time, long offset) {
        map().put("location", point);
        return true;
    }

    public void setRoundCenter(LatLng center) {
        map().put("roundCenter", center);
    }

    public void setLocator(boolean show, LatLng gps, float direction) {
        map().put("locatorVisible", show);
        map().put("locator", gps);
    }

    public void updateFollowCamera(boolean followMode, LatLng point, float direction, float bearing, float tilt, float scale) {
        map().put("followCamera", point);
        map().put("scale", scale);
    }

    public void updateRouteCamera(boolean dayMode, List<LatLng> points, float zoom, float tilt, float scale, float startX,
                                  float margin) {
        map().put("routeCamera", points);
    }

    public void insertPoint(int id, int index, int color, LatLng point) {
        set(id, "inserted", new Object[]{index, color, point});
    }

    public void setLineCap(int id, boolean round) {
        set(id, "roundCap", round);
    }

    public void addTurnArrow(int id, int direction, int start, int end) {
        set(id, "turnArrow", new int[]{direction, start, end});
    }

    public void cleanTurnArrow(int id) {
        set(id, "turnArrow", null);
    }

    public void setErase(int id, boolean erase) {
        set(id, "erase", erase);
    }

    public void setRouteId(int id, long routeId) {
        set(id, "routeId", routeId);
    }
}
