/* Stand-in for the map SDK's navigator facade: what a map navigator offers the map side (route, navigation
   lifecycle, overlay); implemented by the app's PassengerController. */
package com.didi.map.navigator;

import com.didi.map.outer.map.MapView;
import com.didi.map.outer.map.NaviMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapIcon;
import com.didi.map.outer.model.RouteSegment;
import com.didi.map.outer.model.ViewportInfo;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NavStateListener;
import com.didi.navi.outer.navigation.NavigationRoute;

import java.util.List;

public interface MapNavigator {
    void setMapView(MapView mapView);
    void setRouteCallback(com.didi.navi.outer.navigation.RouteCallback callback);
    void stopNavigation();
    void resumeNavigation();
    void suspendNavigation();
    void destroyNavigation();
    void finishNavigation();
    void restoreNavigation();
    NavRoute createRoute(RouteParams params);
    void onMessage(com.didi.navi.outer.json.NavMessage message);
    void setRouteId(String id);
    void setStateListener(NavStateListener listener);
    void setRoute(NavRoute route, boolean resetConfig);
    long getNaviTime();
    void onStatusUpdate(String eventType, int errorCode, String msg);
    void onLocationChanged(NavigationRoute route, int errorCode, String eventType);
    void pauseNavigation();
    boolean hasNaviOverlay();
    void createOverlay();
    void clearOverlays();
    void recenter();
    boolean isCompassEnabled();
    void setCompassEnabled(boolean enabled);
    void attachMapView(MapView mapView);
    void setMapStyle(int style);
    boolean isAutoZoomEnabled();
    void setTrafficVisible(boolean visible);
    void setRouteVisible(boolean visible);
    void setMarkerVisible(boolean visible);
    void addIcon(MapIcon icon);
    void removeIcon(MapIcon icon);
    void clearRoutes();
    void bindMap(NaviMap map, boolean b);
    void setCameraLocked(boolean locked);
    void setBuildingVisible(boolean visible);
    void setZoomRange(int min, int max);
    void setNightMode(boolean night);
    void setPadding(int left, int top, int right, int bottom);
    void clearMarkers();
    void setPoints(List<LatLng> points);
    void setPointsWithSegments(List<LatLng> points, List<RouteSegment> segments);
    void addPoints(List<LatLng> points);
    void releaseOverlay();
    int getZoomLevel();
    void selectRoute(int id);
    LatLng getCenter();
    ViewportInfo getViewport();
    void moveCamera(NaviMap map, LatLng location, float bearing);
    void moveCamera(LatLng location, float zoom);
    boolean containsPoint(LatLng point);
    boolean isRouteFitted();
    float getRouteDistance(List<LatLng> points, List<RouteSegment> segments);
    float getPathLength(List<LatLng> points);
    boolean isNaviStopped();
}
