/*
 * Declares the map-drawing side of navigation as an interface over NavigationComponent: adding and
 * clearing routes, markers and overlays, moving and animating the camera, toggling gestures,
 * traffic, compass and buildings, and a lifecycle of init, onStart, onStop and destroy. Routes go
 * in as RouteDetail and come back as NavRoute, which setRouteVisible then accepts.
 */
package com.didi.map.nav;

import com.didi.map.outer.map.MapCameraUpdate;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStyle;
import com.didi.map.outer.model.MapProjection;
import com.didi.map.outer.model.NavMarkerOptions;
import com.didi.navi.outer.NavigationComponent;
import com.didi.navi.outer.json.RouteInfo;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NaviListener;
import com.didi.navi.outer.navigation.NaviOptions;

import java.util.List;

public interface MapController extends NavigationComponent {
    boolean isLocked();

    boolean isShowingTraffic();

    NavRoute addRoute(RouteDetail route);

    void addMarker(NavMarkerOptions markerOptions);

    void clear();

    void clearCache();

    void clearOverlays();

    void clearMarkers();

    void clearRoutes();

    boolean containsPoint(LatLng position);

    float calculateZoom(List<LatLng> points);

    void animateTo(LatLng position, float zoom);

    void destroy();

    void setCameraEnabled(MapCameraUpdate cameraUpdate, boolean enabled);

    void setCompassEnabled(boolean enabled);

    float getDistance(List<LatLng> paths, List<LineStyle> styles);

    LatLng getCenter();

    int getMapType();

    MapProjection getProjection();

    void drawPoints(List<LatLng> points);

    /**
     * Overload that pairs the point list with LineStyle entries; the one-argument form takes
     * points alone.
     */
    void drawPoints(List<LatLng> points, List<LineStyle> styles);

    void fitPoints(List<LatLng> points);

    boolean isCompassEnabled();

    boolean isRotateEnabled();

    /**
     * Takes a camera update together with a target position and a float accuracy, the same
     * parameters as NaviController.moveCamera.
     */
    void moveCamera(MapCameraUpdate cameraUpdate, LatLng position, float accuracy);

    /**
     * Takes the MapView directly, as setMapView also does.
     */
    void init(MapView mapView);

    void onStart();

    void onStop();

    void refresh();

    void reset();

    void invalidate();

    void setLogoPosition(int position);

    void setNavListener(NaviListener listener);

    void setNavOptions(NaviOptions options);

    void setPadding(int left, int top, int right, int bottom);

    /**
     * Short form taking only left and top; the four-argument overload also takes right and bottom.
     */
    void setPadding(int left, int top);

    void setRotateEnabled(boolean enabled);

    void setRouteVisible(NavRoute route, boolean visible);

    void setScrollEnabled(boolean enabled);

    void setShowTraffic(boolean enabled);

    void setStyle(String style);

    void setZoomControlsEnabled(boolean enabled);

    void zoomIn();

    void zoomOut();

    void setOverlayMode(int mode);

    void addRouteInfo(RouteInfo routeInfo);

    long getTimestamp();

    void setMapView(MapView mapView);

    void setBuildingsEnabled(boolean enabled);

    void setMyLocationEnabled(boolean enabled);

    void removeMarker(NavMarkerOptions markerOptions);

    boolean isRoutesVisible();
}
