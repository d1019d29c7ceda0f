/*
 * Declares the navigation-session side as an interface over NavigationComponent: starting,
 * pausing, resuming and finishing guidance, feeding routes as point lists, responses, RouteInfo or
 * a navigationRoute, registering listeners and callbacks, steering the camera, and querying state
 * such as off-route, arrived or simulating. Results come back through the nested RouteCallback and
 * ProgressListener types or the listener setters. Several operations come in overloads that differ
 * only in how much they take, such as setPadding, setRoutePoints, setRouteVisible and setMapMode.
 */
package com.didi.map.nav;

import com.didi.map.nav.listener.NavEventListener;
import com.didi.map.nav.listener.NavStateListener;
import com.didi.map.nav.listener.RouteChangeListener;
import com.didi.map.nav.listener.SegmentListener;
import com.didi.map.outer.map.MapCameraUpdate;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStyle;
import com.didi.map.outer.model.MapProjection;
import com.didi.map.outer.model.NavMarkerOptions;
import com.didi.navi.outer.NavigationComponent;
import com.didi.navi.outer.json.RouteInfo;
import com.didi.navi.outer.json.RouteResponse;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NavTrack;
import com.didi.navi.outer.navigation.NaviOptions;
import com.didi.navi.outer.navigation.NaviState;
import com.didi.navi.outer.navigation.NavigationStatus;
import com.didi.navi.outer.navigation.navigationRoute;

import java.util.List;

public interface NaviController extends NavigationComponent {

    /**
     * Reports the outcome of a route operation as a success flag plus the resulting NavRoute;
     * registered through setRouteCallback.
     */
    interface RouteCallback {
        void onRoute(boolean success, NavRoute navRoute);
    }

    long getLastUpdateTime();

    NavRoute getNavRoute();

    /**
     * Takes the same points and styles as getRouteLength plus an int length argument.
     */
    float getRouteLengthAt(List<LatLng> points, List<LineStyle> styles, int length);

    String getNextRoadName();

    void bindMapView(MapView mapView);

    void setRouteCallback(RouteCallback callback);

    void recenter();

    void clearHistory();

    void clearRoute();

    void pause();

    void finish();

    void resume();

    void setAutoZoom(boolean enabled);

    void setBackgroundMode(boolean background);

    void setRouteLocked(boolean locked);

    /**
     * Int overload; the other setMapMode takes a boolean highway flag instead.
     */
    void setMapMode(int mode);

    boolean isOffRoute();

    boolean isArrived();

    boolean isSimulating();

    boolean isNavigating();

    void setSimulated(boolean simulated);

    void refresh();

    void setDelay(int delay);

    void clearRouteState();

    void setMuted(boolean muted);

    void setNightMode(boolean enabled);

    float measureDistance(List<LatLng> points);

    LatLng getCurrentPosition();

    void setSpeedFactor(float factor);

    void startGuidance();

    void stopGuidance();

    int getSegmentAt(int index);

    void setNaviState(NaviState state);

    void setMarkerOptions(NavMarkerOptions options);

    void removeMarker(NavMarkerOptions options);

    /**
     * Each listener kind has its own setter: segments, events, state and route changes.
     */
    void setSegmentListener(SegmentListener listener);

    void setEventListener(NavEventListener listener);

    void setStateListener(NavStateListener listener);

    void setRouteListener(RouteChangeListener listener);

    /**
     * Two-argument form takes only left and top; the four-argument form adds right and bottom.
     */
    void setPadding(int left, int top);

    void setPadding(int left, int top, int right, int bottom);

    void setPreviewPoints(List<LatLng> points);

    void setPreviewMode(boolean previewMode);

    void setIconData(byte[] iconData);

    void setTrack(NavTrack track);

    void moveCamera(MapCameraUpdate cameraUpdate, LatLng position, float accuracy);

    void setCameraEnabled(MapCameraUpdate cameraUpdate, boolean enabled);

    /**
     * Camera move taking a position and accuracy without a MapCameraUpdate, unlike moveCamera.
     */
    void moveToPosition(LatLng position, float accuracy);

    void setDestination(LatLng destination);

    void setOverlayData(byte[] overlayData);

    boolean hasIndex(int index);

    boolean isReady();

    void initialize();

    void recalculate();

    void setMapView(MapView mapView);

    void setStrategy(int strategy);

    boolean isRouteReady();

    boolean isPaused();

    void restart();

    void setBroadcast(boolean broadcast);

    void setFlags(boolean flag1, boolean flag2);

    void setRoutePointsWithType(List<LatLng> points, List<LineStyle> styles, int type);

    /**
     * Takes an int progress and a ProgressListener, the nested interface declared below, which
     * receives a float progress value.
     */
    void setRoutePointsWithProgress(List<LatLng> points, List<LineStyle> styles, int progress, ProgressListener listener);

    void setVoiceEnabled(boolean enabled);

    boolean isVoiceEnabled();

    void setStyleUrl(String url);

    boolean isLegacyMode();

    /**
     * Deprecated, while the matching reader isLegacyMode is not.
     */
    @Deprecated
    void setLegacyMode(boolean enabled);

    /**
     * Boolean-only overload with no route argument; the other form targets one NavRoute.
     */
    void setRouteVisible(boolean visible);

    void setRouteVisible(NavRoute route, boolean visible);

    boolean isNearRoute(LatLng position);

    interface ProgressListener {
        void onProgress(float progress);
    }

    void setRoute(navigationRoute route);

    void reroute();

    float getRouteLength(List<LatLng> polyline, List<LineStyle> styles);

    void setWaypoints(List<LatLng> waypoints);

    void setMarkedPoints(List<LatLng> points);

    void setZoomLevel(int level);

    void setRecalcEnabled(boolean enabled);

    void setRerouteEnabled(boolean enabled);

    void setOverview(boolean overview);

    /**
     * Points-only overload; the next form adds LineStyle entries, and setRoutePointsWithType and
     * setRoutePointsWithProgress add a type or progress on top.
     */
    void setRoutePoints(List<LatLng> points);

    void setRoutePoints(List<LatLng> points, List<LineStyle> styles);

    void setMapMode(boolean isHighway);

    void setNavStatus(NavigationStatus status);

    void setNavigationOptions(NaviOptions options);

    void setRouteResponse(RouteResponse response);

    void addRouteInfo(RouteInfo routeInfo);

    MapProjection getProjection();

    long getTotalDistance();

    long getDuration();

    void setRouteId(String routeId);

    int getRouteIndex();

    boolean hasRouteIndex(int index);

    int getSegmentIndex();

    int getOffset(int index);
}
