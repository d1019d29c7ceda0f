/*
 * Connects a navigation engine (NavigationManager) to an optional map overlay (NaviOverlay) behind
 * the MapNavigator interface. Engine events come back through eventListener: arrival stops
 * navigation and recenters the map, route results go to the caller's RouteCallback, and pushed
 * messages are parsed so their event bytes can be sent to the map. Touches and gestures on the
 * attached MapView turn camera following off and post a delayed task that turns it back on. Most
 * map calls forward to naviOverlay and do nothing, or return a default, until createOverlay has
 * run. Padding set earlier is cached and applied when the overlay is created.
 */
package com.didi.hawiinav.controller;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.didi.hawiinav.common.utils.NaviConfig;
import com.didi.hawiinav.common.utils.NaviLog;
import com.didi.hawiinav.outer.navigation.NavRouteImpl;
import com.didi.hawiinav.outer.navigation.NavigationManager;
import com.didi.hawiinav.outer.navigation.NaviOverlay;
import com.didi.map.navigator.MapNavigator;
import com.didi.map.navigator.RouteParams;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.map.NaviMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapIcon;
import com.didi.map.outer.model.RouteSegment;
import com.didi.map.outer.model.ViewportInfo;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.outer.json.NavMessage;
import com.didi.navi.outer.navigation.NavEventAdapter;
import com.didi.navi.outer.navigation.NavEventHandler;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NavState;
import com.didi.navi.outer.navigation.NavStateListener;
import com.didi.navi.outer.navigation.NavigationCallback;
import com.didi.navi.outer.navigation.NavigationRoute;
import com.didi.navi.outer.navigation.RouteError;
import com.didi.navi.outer.navigation.RouteResult;

import java.util.List;

import order_route_api_proto.OrderRouteApi;

public class PassengerController implements MapNavigator {
    private NavigationManager navigationManager = null;
    private NaviOverlay naviOverlay = null;
    private MapView mapView = null;
    /**
     * Counts ACTION_MOVE events since the last ACTION_DOWN; a count above two is treated as a
     * drag.
     */
    private int touchCount = 0;
    /**
     * Set when a drag or gesture interrupts following that was on; resumeRunnable turns following
     * back on only if this flag is set, and then clears it.
     */
    private boolean compassWasEnabled = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this controller, so
     * that thread must have one; resumeRunnable runs on it.
     */
    private Handler handler = new Handler();
    /**
     * 5000 ms between the last drag or gesture and the restore of following.
     */
    private int resumeDelayMs = 1000 * 5;
    /**
     * Used for both anchor axes, which puts the anchor at the view's center.
     */
    final float centerRatio = 0.5f;
    private com.didi.navi.outer.navigation.RouteCallback routeCallback;
    /**
     * True after suspendNavigation or finishNavigation; false after restoreNavigation or arrival.
     * isNaviStopped returns it.
     */
    private boolean naviStopped = false;

    /**
     * Registered on the manager in the constructor, so it receives engine events for this
     * controller's whole life.
     */
    private NavEventHandler eventListener = new NavEventAdapter() {
        @Override
        public void onArrived(NavArrivedEventBackInfo arrivedEventBackInfo) {
            NaviMap map = currentMap();
            // The anchor is reset only when a map is attached and NavState.state is not 2.
            if (map != null && NavState.state != 2) {
                map.setAnchor(centerRatio, centerRatio);
            }
            // The flag is cleared before the engine is stopped, so after arrival isNaviStopped
            // reports false. recenter does nothing when there is no overlay.
            naviStopped = false;
            stopNavigation();
            recenter();
        }

        @Override
        public void onRouteResult(String id, RouteResult result, RouteError error) {
            // Only the result is passed on; the id and the error are not. Nothing happens when no
            // callback has been set.
            if (routeCallback != null) {
                routeCallback.onRouteResult(result);
            }
        }

        @Override
        public void onMessage(NavMessage message) {
            if (message != null && message.data != null) {
                try {
                    // The payload is read as a DriverOrderRouteRes protobuf; if parsing fails, the
                    // catch below handles it.
                    OrderRouteApi.DriverOrderRouteRes res = OrderRouteApi.DriverOrderRouteRes.parseFrom(message.data);
                    if (res != null) {
                        if (res.getEvent() != null) {
                            // Only a non-empty event is serialized and sent on to the map.
                            if (res.getEvent().size() > 0) {
                                sendMapData(res.getEvent().toByteArray());
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any failure, a parse error included, is printed and the message is dropped;
                    // the listener does not rethrow.
                    ex.printStackTrace();
                }
            }
        }
    };

    /**
     * Does nothing unless NaviConfig allows map data and a map is attached.
     */
    public void sendMapData(byte[] data) {
        if (NaviConfig.isMapDataEnabled()) {
            NaviMap map = currentMap();
            if (map != null) {
                map.setMapData(data);
            }
        }
    }

    // Dragging the map stops following; following comes back after a delay.
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Example: DOWN sets 0 and three MOVEs give 1, 2 and 3. At 3 following stops, and
            // every later MOVE reposts the resume, so following returns 5 s after the last move.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                touchCount = 0;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                touchCount++;
            }
            if (touchCount > 2) {
                if (hasNaviOverlay()) {
                    if (isCompassEnabled()) {
                        compassWasEnabled = true;
                    }
                    setFollowing(false);
                    // Removing before posting keeps at most one pending resume, so each new drag
                    // restarts the 5 s wait.
                    handler.removeCallbacks(resumeRunnable);
                    handler.postDelayed(resumeRunnable, resumeDelayMs);
                }
            }
            // Returning false leaves the event unconsumed, so the map view still handles the drag.
            return false;
        }
    };

    private Runnable resumeRunnable = new Runnable() {
        @Override
        public void run() {
            // If following was already off when the interruption began, it stays off.
            if (!hasNaviOverlay()) {
                return;
            } else {
                if (!compassWasEnabled) {
                    return;
                }
                compassWasEnabled = false;
                setFollowing(true);
            }
        }
    };

    /**
     * Has the same effect as a drag, but fires on any map gesture with no move count.
     */
    private NaviMap.GestureListener gestureListener = new NaviMap.GestureListener() {
        @Override
        public void onGesture() {
            if (hasNaviOverlay()) {
                if (isCompassEnabled()) {
                    compassWasEnabled = true;
                }
                setFollowing(false);
                handler.removeCallbacks(resumeRunnable);
                handler.postDelayed(resumeRunnable, resumeDelayMs);
            }
        }
    };

    /**
     * Releases the overlay but keeps the reference, so hasNaviOverlay still returns true
     * afterwards.
     */
    private void releaseNaviOverlay() {
        if (naviOverlay == null) {
            return;
        }
        naviOverlay.release();
    }

    public PassengerController(Context context) {
        navigationManager = new NavigationManager(context);
        navigationManager.setListener(eventListener);
    }

    @Override
    public void setMapView(MapView mapView) {
        releaseNaviOverlay();
        if (this.mapView != null) {
            int cnt = this.mapView.getChildCount();
            View surfaceView = null;
            // Finds the first SurfaceView child. Other children reset the variable to null, so it
            // ends as null when no child is a SurfaceView.
            for (int i = 0; i < cnt; i++) {
                surfaceView = this.mapView.getChildAt(i);
                if (surfaceView != null) {
                    if (surfaceView instanceof SurfaceView) {
                        break;
                    }
                    surfaceView = null;
                }
            }
            if (surfaceView != null) {
                surfaceView.setOnTouchListener(null);
            }
        }
        NaviMap map = currentMap();
        if (map != null) {
            map.setGestureListener((NaviMap.GestureListener) null);
        }
        View surfaceView = null;
        if (this.mapView != null) {
            if (hasNaviOverlay()) {
                attachMapView(this.mapView);
                this.mapView = null;
            }
        }
        this.mapView = mapView;
        // A null view only detaches; afterwards currentMap returns null and no listeners are
        // installed.
        if (mapView == null) {
            return;
        }
        int cnt = mapView.getChildCount();
        for (int i = 0; i < cnt; i++) {
            surfaceView = this.mapView.getChildAt(i);
            if (surfaceView != null) {
                if (surfaceView instanceof SurfaceView) {
                    break;
                }
                surfaceView = null;
            }
        }
        // The gesture listener is installed only when a SurfaceView child exists, not merely when
        // a map exists.
        if (surfaceView != null) {
            surfaceView.setOnTouchListener(touchListener);
            map = currentMap();
            if (map != null) {
                map.setGestureListener(gestureListener);
            }
        }
    }

    public void setNavigationCallback(NavigationCallback callback) {
        navigationManager.setNavigationCallback(callback);
    }

    @Override
    public void setRouteCallback(com.didi.navi.outer.navigation.RouteCallback callback) {
        this.routeCallback = callback;
    }

    @Override
    public void stopNavigation() {
        navigationManager.stop();
    }

    @Override
    public void resumeNavigation() {
        if (navigationManager != null) {
            navigationManager.resume();
        }
    }

    @Override
    public void suspendNavigation() {
        if (navigationManager != null) {
            navigationManager.suspend();
            // Suspending shows the overlay. restoreNavigation hides it again.
            if (naviOverlay != null) {
                naviOverlay.show();
            }
        }
        naviStopped = true;
    }

    @Override
    public void destroyNavigation() {
        if (navigationManager != null) {
            navigationManager.destroy();
        }

    }

    @Override
    public void finishNavigation() {
        if (navigationManager != null) {
            // Finishing shows the overlay and logs a warning when the overlay or the manager is
            // missing. The stopped flag is set either way.
            navigationManager.finish();
            if (naviOverlay != null) {
                naviOverlay.show();
            } else {
                NaviLog.warn("PassengerController:naviOverlay == null");
            }
        } else {
            NaviLog.warn("PassengerController:naviManager == null");
        }
        naviStopped = true;
    }

    @Override
    public void restoreNavigation() {
        if (navigationManager != null) {
            navigationManager.restore();
            if (naviOverlay != null) {
                naviOverlay.hide();
            }
        }
        naviStopped = false;
    }

    @Override
    public NavRoute createRoute(RouteParams params) {
        // A static build; it uses no state of this controller.
        return NavigationManager.buildRoute(params);
    }

    @Override
    public void onMessage(com.didi.navi.outer.json.NavMessage message) {
        // The raw bytes go to the engine unparsed, unlike eventListener.onMessage, which sends
        // event bytes to the map. A null message throws here.
        sendRouteData(message.data);
    }

    public void sendRouteData(byte[] data) {
        if (navigationManager != null) {
            navigationManager.sendData(data);
        }
    }

    @Override
    public void setRouteId(String id) {
        if (navigationManager != null) {
            navigationManager.setRouteId(id);
        }
    }

    @Override
    public void setStateListener(NavStateListener listener) {
        navigationManager.setStateListener(listener);
    }

    @Override
    public void setRoute(NavRoute route, boolean resetConfig) {
        // The route must be a NavRouteImpl; any other NavRoute implementation throws
        // ClassCastException.
        navigationManager.setRoute((NavRouteImpl) route, resetConfig);
    }

    @Override
    public long getNaviTime() {
        return navigationManager.getTime();
    }

    public String getRouteSummary() {
        return navigationManager.getInfo();
    }

    @Override
    public void onStatusUpdate(String eventType, int errorCode, String msg) {
        navigationManager.onStatusUpdate(eventType, errorCode, msg);
    }

    @Override
    public void onLocationChanged(NavigationRoute route, int errorCode, String eventType) {
        navigationManager.onLocationChanged(route, errorCode, eventType);
    }

    @Override
    public void pauseNavigation() {
        navigationManager.pause();
    }

    @Override
    public boolean hasNaviOverlay() {
        return naviOverlay != null;
    }

    private NaviMap currentMap() {
        // Null when no view is attached or the view has no map. Callers check for null before
        // using it.
        return mapView == null || mapView.getMap() == null ? null : mapView.getMap();
    }

    @Override
    public void createOverlay() {
        // Each call builds a new overlay bound to the manager, and all overlay-backed methods act
        // on it from then on. hasPendingBounds is never cleared, so any later call reapplies the
        // same cached padding.
        naviOverlay = new NaviOverlay();
        naviOverlay.bind(navigationManager);
        // Padding set before the overlay existed is applied now.
        if (hasPendingBounds) {
            naviOverlay.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    @Override
    public void clearOverlays() {
        if (naviOverlay != null) {
            naviOverlay.clear();
        }
    }

    @Override
    public void recenter() {
        if (naviOverlay != null) {
            naviOverlay.recenter();
        }
    }

    @Override
    public boolean isCompassEnabled() {
        // Reports the overlay's following state, which is what the drag and gesture handlers read;
        // false without an overlay.
        if (naviOverlay != null) {
            return naviOverlay.isFollowing();
        }
        return false;
    }

    @Override
    public void setCompassEnabled(boolean enabled) {
        if (naviOverlay != null) {
            naviOverlay.setCompass(enabled);
        }
    }

    public void setFollowing(boolean enable) {
        if (naviOverlay != null) {
            naviOverlay.setFollowing(enable);
        }
    }

    @Override
    public void attachMapView(MapView mapView) {
        if (naviOverlay != null) {
            naviOverlay.attachMapView(mapView);
        }
    }

    @Override
    public void setMapStyle(int style) {
        if (naviOverlay != null) {
            naviOverlay.setMapStyle(style);
        }
    }

    @Override
    public boolean isAutoZoomEnabled() {
        if (naviOverlay != null) {
            return naviOverlay.isAutoZoomEnabled();
        }
        // Reports true when there is no overlay.
        return true;
    }

    @Override
    public void setTrafficVisible(boolean visible) {
        if (naviOverlay != null) {
            naviOverlay.setTrafficVisible(visible);
        }
    }

    @Override
    public void setRouteVisible(boolean visible) {
        if (naviOverlay != null) {
            naviOverlay.setRouteVisible(visible);
        }
    }

    @Override
    public void setMarkerVisible(boolean visible) {
        if (naviOverlay != null) {
            naviOverlay.setMarkerVisible(visible);
        }
    }

    @Override
    public void addIcon(MapIcon icon) {
        if (naviOverlay != null) {
            naviOverlay.addIcon(icon);
        }
    }

    @Override
    public void removeIcon(MapIcon icon) {
        if (naviOverlay != null) {
            naviOverlay.removeIcon(icon);
        }
    }

    @Override
    public void clearRoutes() {
        if (naviOverlay != null) {
            naviOverlay.clearRoutes();
        }
    }

    @Override
    public void bindMap(NaviMap map, boolean b) {
        if (naviOverlay != null) {
            naviOverlay.bindMap(map, b);
        }
    }

    @Override
    public void setCameraLocked(boolean locked) {
        if (naviOverlay != null) {
            naviOverlay.setCameraLocked(locked);
        }
    }

    @Override
    public void setBuildingVisible(boolean visible) {
        if (naviOverlay != null) {
            naviOverlay.setBuildingVisible(visible);
        }
    }

    @Override
    public void setZoomRange(int min, int max) {
        if (naviOverlay != null) {
            naviOverlay.setZoomRange(min, max);
        }
    }

    @Override
    public void setNightMode(boolean night) {
        if (naviOverlay != null) {
            naviOverlay.setNightMode(night);
        }
    }

    /**
     * Padding cached while no overlay exists; createOverlay applies it.
     */
    private int paddingLeft = 0;
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;
    private boolean hasPendingBounds = false;

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (naviOverlay != null) {
            naviOverlay.setPadding(left, top, right, bottom);
        } else {
            paddingLeft = left;
            paddingTop = top;
            paddingRight = right;
            paddingBottom = bottom;
            hasPendingBounds = true;
        }
    }

    @Override
    public void clearMarkers() {
        if (naviOverlay != null) {
            naviOverlay.clearMarkers();
        }
    }

    @Override
    public void setPoints(List<LatLng> points) {
        if (naviOverlay != null) {
            naviOverlay.setPoints(points);
        }
    }

    @Override
    public void setPointsWithSegments(List<LatLng> points, List<RouteSegment> segments) {
        if (naviOverlay != null) {
            naviOverlay.setPoints(points, false, segments);
        }
    }

    @Override
    public void addPoints(List<LatLng> points) {
        if (naviOverlay != null) {
            naviOverlay.addPoints(points);
        }
    }

    @Override
    public void releaseOverlay() {
        if (naviOverlay != null) {
            naviOverlay.release();
        }
    }

    @Override
    public int getZoomLevel() {
        if (naviOverlay != null) {
            return naviOverlay.getZoomLevel();
        }
        // 0 when there is no overlay.
        return 0;
    }

    @Override
    public void selectRoute(int id) {
        // Ids of zero or below are ignored.
        if (naviOverlay != null && id > 0) {
            naviOverlay.selectRoute(id);
        }
    }

    @Override
    public LatLng getCenter() {
        if (naviOverlay != null) {
            return naviOverlay.getCenter();
        }
        // Null without an overlay, as is getViewport below.
        return null;
    }

    @Override
    public ViewportInfo getViewport() {
        if (naviOverlay != null) {
            return naviOverlay.getViewport();
        }
        return null;
    }

    @Override
    public void moveCamera(NaviMap map, LatLng location, float bearing) {
        if (naviOverlay != null) {
            naviOverlay.moveCamera(map, location, bearing);
        }
    }

    @Override
    public void moveCamera(LatLng location, float zoom) {
        if (naviOverlay != null) {
            naviOverlay.moveCamera(location, zoom);
        }
    }

    @Override
    public boolean containsPoint(LatLng point) {
        if (naviOverlay != null) {
            return naviOverlay.containsPoint(point);
        }
        return false;
    }


    @Override
    public boolean isRouteFitted() {
        if (naviOverlay != null) {
            return naviOverlay.isRouteFitted();
        }
        return false;
    }

    @Override
    public float getRouteDistance(List<LatLng> points, List<RouteSegment> segments) {
        if (naviOverlay != null) {
            return naviOverlay.getRouteDistance(points, segments);
        }
        // Both distance methods return 0 when there is no overlay.
        return 0f;
    }

    @Override
    public float getPathLength(List<LatLng> points) {
        if (naviOverlay != null) {
            return naviOverlay.getPathLength(points);
        }
        return 0f;
    }

    @Override
    public boolean isNaviStopped() {
        return naviStopped;
    }
}
