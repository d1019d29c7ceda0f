/*
 * Contract a map backend implements for one marker. It covers screen fixing, clicking, dragging,
 * flatness, info-window, icon, scale and animation state. Each listener setter takes the public
 * Marker it belongs to. All methods except updateIcon declare MapNotExistApiException.
 */
package com.didi.common.map.internal;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

import com.didi.common.map.Map;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.IconOptions;
import com.didi.common.map.model.InfoWindow;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.animation.AnimationListener;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

/**
 * 地图标记在地图底层上的实现接口
 */
public interface MarkerDelegate extends MapElementDelegate {

    /**
     * Reads the flag set by setFixedOnScreen; the screen point itself is given through
     * setFixedScreenPosition.
     */
    boolean isFixedOnScreen() throws MapNotExistApiException;

    boolean isClickable() throws MapNotExistApiException;

    boolean isInfoWindowShown() throws MapNotExistApiException;

    boolean isFlat() throws MapNotExistApiException;

    /**
     * Showing or hiding the info window is separate from setInfoWindowEnabled, and showInfoWindow
     * is a third entry point.
     */
    void setInfoWindowVisible(boolean visible) throws MapNotExistApiException;

    void setClickable(boolean clickable) throws MapNotExistApiException;

    void setDraggable(boolean flag) throws MapNotExistApiException;

    void setFlat(boolean flag) throws MapNotExistApiException;

    void setInfoWindowEnabled(boolean enabled) throws MapNotExistApiException;

    void setFixedOnScreen(boolean flag) throws MapNotExistApiException;

    void setAnimateMove(boolean animateMove) throws MapNotExistApiException;

    /**
     * There are two rotation setters: this one takes an int angle, and setRotation takes a float.
     */
    void setRotateAngle(int rotate) throws MapNotExistApiException;

    void setLevel(int level) throws MapNotExistApiException;

    void setRotation(float rotation) throws MapNotExistApiException;

    /**
     * The anchor is set as two floats but read back from getAnchor as a single PointF.
     */
    void setAnchor(float anchorX, float anchorY) throws MapNotExistApiException;

    void setAlpha(float alpha) throws MapNotExistApiException;

    /**
     * The info-window anchor is a PointF, while setInfoWindowOffset takes two int offsets.
     */
    void setInfoWindowAnchor(PointF anchor) throws MapNotExistApiException;

    void setFixedScreenPosition(PointF position) throws MapNotExistApiException;

    void setInfoWindowOffset(int x, int y) throws MapNotExistApiException;

    void setPosition(LatLng position) throws MapNotExistApiException;

    void setTag(String tag) throws MapNotExistApiException;

    void setTitle(String title) throws MapNotExistApiException;

    /**
     * The listener getters take the Marker, matching the setters that register a listener per
     * Marker.
     */
    Map.OnMarkerClickListener getOnMarkerClickListener(Marker marker) throws MapNotExistApiException;

    void setInfoWindowAdapter(Map.InfoWindowAdapter adapter, Marker marker) throws MapNotExistApiException;

    void setOnMarkerClickListener(Map.OnMarkerClickListener listener, Marker marker) throws MapNotExistApiException;

    void setOnMarkerDragListener(Map.OnMarkerDragListener listener, Marker marker) throws MapNotExistApiException;

    void setOnMarkerLongClickListener(Map.OnMarkerLongClickListener listener, Marker marker) throws MapNotExistApiException;

    void setOnInfoWindowClickListener(Map.OnInfoWindowClickListener listener, Marker marker) throws MapNotExistApiException;

    void setSnippet(String snippet) throws MapNotExistApiException;

    Map.OnInfoWindowClickListener getOnInfoWindowClickListener(Marker marker) throws MapNotExistApiException;

    InfoWindow getInfoWindow() throws MapNotExistApiException;

    /**
     * Returns the marker's screen area as an Android Rect, while getOutlinePoints returns map
     * coordinates.
     */
    Rect getScreenBounds() throws MapNotExistApiException;

    void showInfoWindow() throws MapNotExistApiException;

    PointF getAnchor() throws MapNotExistApiException;

    /**
     * Scale is set separately on each axis.
     */
    void setScale(float scaleX, float scaleY) throws MapNotExistApiException;

    List<LatLng> getOutlinePoints() throws MapNotExistApiException;

    /**
     * setIcon needs a Context, while updateIcon takes IconOptions instead and declares no checked
     * exception.
     */
    void setIcon(Context context, BitmapDescriptor descriptor) throws MapNotExistApiException;

    void updateIcon(IconOptions options, BitmapDescriptor descriptor);

    void setOptions(MarkerOptions options) throws MapNotExistApiException;

    void setAnimation(Animation animation) throws MapNotExistApiException;

    void setAnimationListener(AnimationListener listener) throws MapNotExistApiException;

}
