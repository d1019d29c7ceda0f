/*
 * Wraps a navigation engine `Navigator` made by `NavigatorFactory` and keeps a copy of display
 * settings (overlay visibility, traffic, default resources, icon size, padding, 3D, display mode,
 * route line) so that `applyNavConfig` can push them to the engine again while navigation has not
 * started. Location updates from `handleLocation` either feed the engine during navigation or draw
 * a default car marker at the latest position. Routes coming back through `routeChangeCallback`
 * and `routeSetCallback` are drawn by `showNaviRoute`. Engine events pass through
 * `navigatorListener` to an optional user listener, and arrival is handled only once per
 * `startNavi`. `setMapView` must be called before anything is drawn, and `startNavi` and
 * `stopNavi` attach and remove the route-set callback.
 */
package com.didi.map.sdk.sharetrack.soso.inner.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.didi.common.navigation.callback.navi.NaviDataListener;
import com.didi.map.navi.Navigator;
import com.didi.map.navi.callback.NavParams;
import com.didi.map.navi.callback.NavigationCallback;
import com.didi.map.navi.callback.RouteOptions;
import com.didi.map.navi.callback.RouteSetCallback;
import com.didi.map.outer.map.MapCameraUpdates;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.CarMarker;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MarkerBitmap;
import com.didi.map.outer.model.RouteSegment;
import com.didi.map.sdk.sharetrack.log.TrackLog;
import com.didi.map.sdk.sharetrack.util.TrackContext;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.outer.NavigatorFactory;
import com.didi.navi.outer.json.NaviJsonConfig;
import com.didi.navi.outer.json.NaviJsonParams;
import com.didi.navi.outer.navigation.NavConfig;
import com.didi.navi.outer.navigation.NavEventExtra;
import com.didi.navi.outer.navigation.NavEventInfo;
import com.didi.navi.outer.navigation.NavListener;
import com.didi.common.navigation.data.NavLocation;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NavSettings;
import com.didi.navi.outer.navigation.NaviDataCallback;
import com.didi.navi.outer.navigation.NaviRouteInfo;
import com.didi.navi.outer.navigation.NavigationConfig;
import com.didi.navi.outer.navigation.NavigationGlobals;
import com.didi.navi.outer.navigation.NavigationResult;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.TrafficEventInfo;

import java.util.ArrayList;
import java.util.List;

public class Navigationer {
    /**
     * Last location drawn as the default marker. It is cleared once a valid location goes to the
     * engine during navigation, and `showNaviRoute` falls back to it when there is no route and no
     * `startPosition`.
     */
    private NavLocation lastLocation;
    /**
     * Zero means unset: `applyNavConfig` re-sends only a non-zero mode.
     */
    private int displayMode;
    /**
     * Set by `setNavMode` (true only for map mode 1) and re-sent by `applyNavConfig` through
     * `set3D`.
     */
    private boolean is3DMode;
    /**
     * Becomes true on the first `setPadding` with an engine and is never set back, so the stored
     * padding is re-sent from then on.
     */
    private boolean hasPadding;
    private boolean trafficVisible;
    /**
     * Order start position stored by `setOrderStartPosition`. When there is no route it is
     * preferred over `lastLocation` for the default marker, and it is drawn with direction 0.
     */
    private LatLng startPosition;
    /**
     * Assigned only through `setMapView` when an engine exists; while null, `showNaviRoute` and
     * `handleLocation` draw nothing.
     */
    private MapView mapView = null;
    private Navigator navigator = null;
    /**
     * Screen center proportions used in 2D mode and after arrival; `setNaviOffset` clamps them to
     * [0, 1].
     */
    private float centerYRatio = 0.5f;
    private float centerXRatio = 0.5f;
    /**
     * Screen center proportions used when `setNavMode` selects 3D (mode 1); `setRouteOffset`
     * clamps them to [0, 1]. The default places the center at (0.5, 0.75) of the screen.
     */
    private float routeOffsetY = 0.75f;
    private float routeOffsetX = 0.5f;
    /**
     * True from `startNavi` until `stopNavi` or arrival, and it decides which branch
     * `handleLocation` takes.
     */
    private boolean isNavigating = false;
    /**
     * Reset only by `startNavi`. It makes `onArriveDestination` run its body once, and while it is
     * true the three-list `setRoutePoints` only updates points.
     */
    private boolean arrived = false;
    /**
     * When false, `showNaviRoute` hands the route to the engine without any drawing, config
     * reapply or map-view check.
     */
    private boolean naviOverlayEnabled = true;
    /**
     * Stored so `applyNavConfig` can re-send the overlay visibility set last.
     */
    private boolean overlayVisible = false;

    /**
     * Receives every engine event forwarded by `navigatorListener`; while it is null those events
     * are dropped.
     */
    private NavigationCallback userListener = null;
    /**
     * Notified by `routeChangeCallback` after the route has been drawn here.
     */
    private Navigator.RouteChangeCallback routeEventListener = null;
    /**
     * Sent to the engine after each route is drawn, and it gates the route refresh and clear after
     * arrival; setting it does not reach the engine by itself.
     */
    private boolean overlayEnabled = true;
    /**
     * Traffic flag and default-resource choice, kept for `applyNavConfig` even when no engine
     * exists.
     */
    private boolean trafficFlag = false;
    private boolean useDefaultRes = true;
    /**
     * Icon size takes effect in `applyNavConfig` only after `setIconSize` has set `hasIconSize`.
     */
    private int iconWidth = 0;
    private int iconHeight = 0;
    private boolean hasIconSize = false;
    private int naviMode = 0;

    /**
     * Passed to the engine's `setRouteLocked` in `applyNavConfig`; changing it alone has no
     * immediate effect.
     */
    private boolean routeLineVisible = true;

    /**
     * Last padding given to `setPadding`, re-sent by `applyNavConfig` when `hasPadding` is true.
     */
    private int paddingLeft = 0;
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;

    /**
     * With a null context nothing is created and `navigator` stays null, and the null checks below
     * turn calls into no-ops or default returns. The global app context and `TrackContext` are set
     * before the engine is created. The callback fields are initialized before this body runs, so
     * non-null objects are registered.
     */
    public Navigationer(Context context) {
        if (context == null) return;
        NavigationGlobals.appContext = context.getApplicationContext();
        TrackContext.init(context);
        navigator = NavigatorFactory.create(context);
        navigator.setNavigationCallback(navigatorListener);
        navigator.setRouteChangeCallback(routeChangeCallback);
    }

    public void setDataListener(final NaviDataListener onNaviData) {
        if (navigator == null || onNaviData == null) {
            return;
        }

        // Adapts the caller's listener to the engine's callback type, passing its boolean result
        // back to the engine unchanged.
        navigator.setNaviDataCallback(new NaviDataCallback() {
            @Override
            public boolean onNaviData(long id, byte[] out) {
                return onNaviData.onNaviData(id, out);
            }
        });
    }

    public void setRouteData(byte[] data) {
        if (navigator != null) {
            navigator.setRouteData(data);
        }
    }

    public void refreshRoute() {
        if (navigator != null) {
            navigator.refreshRoute();
        }
    }

    public void setMapView(MapView view) {
        if (navigator != null) {
            navigator.setMapView(view);
            mapView = view;
        }
    }

    /**
     * Stored as well, so `applyNavConfig` can send the mode again before navigation starts.
     */
    public void setDisplayMode(int mode) {
        if (navigator != null) {
            displayMode = mode;
            navigator.setDisplayMode(mode);
        }
    }

    public void setNavConfig(NavConfig res) {
        if (navigator != null) {
            navigator.setNavConfig(res);
        }
    }

    public void setLocation(NavLocation location) {
        if (navigator != null) {
            navigator.setLocation(location);
        }
    }

    public void setPosition(LatLng latLon) {
        if (navigator != null) {
            navigator.setPosition(latLon);
        }
    }

    public void setJsonConfig(NaviJsonConfig jsonConfig) {
        if (navigator != null) {
            navigator.setJsonConfig(jsonConfig);
        }
    }

    /**
     * Returns false only when there is no engine. Clearing `arrived` lets the next arrival reach
     * the user listener again, and `registerCallback` makes each later route-set event draw the
     * route.
     */
    public boolean startNavi() {
        if (navigator == null) {
            return false;
        }

        TrackLog.log("navigationer startNavi");
        navigator.startNavi();
        isNavigating = true;
        arrived = false;
        registerCallback();
        return true;
    }

    /**
     * `arrived` is not cleared here; only `startNavi` clears it.
     */
    public void stopNavi() {
        if (navigator == null) {
            return;
        }

        TrackLog.log("navigationer stopNavi");
        navigator.stopNavi();
        isNavigating = false;
        unregisterCallback();
    }

    public boolean isNavigating() {
        return this.isNavigating;
    }

    public boolean isArrived() {
        return this.arrived;
    }

    /**
     * Cancels any pending route task first, then draws the route through `showNaviRoute` without
     * cancelling tasks. `showNaviRoute` itself returns early when there is no engine.
     */
    public void setNaviRoute(NavRoute route) {
        TrackLog.log("navigationer setNaviRoute4Sctx boCancelTask=false");
        if (null != navigator) {
            navigator.resetRouteTask();
        }
        showNaviRoute(route, false);
    }

    /**
     * Hands the route to the engine directly, skipping config reapply and overlay drawing.
     */
    public void updateNaviRoute(NavRoute route) {
        if (navigator != null) {
            navigator.setNaviRoute(route, false);
        }
    }

    public void resetRoute() {
        if (navigator != null) {
            navigator.resetRoute();
        }
    }

    public void setNavParams(NavParams params) {
        if (navigator != null) {
            navigator.setNavParams(params);
        }
    }

    public void setRouteOptions(RouteOptions options) {
        if (navigator != null) {
            navigator.setRouteOptions(options);
        }
    }

    public void setNavEnabled(boolean enabled) {
        if (navigator != null) {
            navigator.setNavEnabled(enabled);
        }
    }

    public void setUserListener(NavigationCallback listener) {
        userListener = listener;
    }

    public void setJsonParams(NaviJsonParams param) {
        if (navigator != null) {
            navigator.setJsonParams(param);
        }
    }

    /**
     * 控制是否使用默认资源,默认true
     *
     * @param bodefault
     */
    public void setUseDefaultRes(boolean bodefault) {
        // Stored even without an engine so `applyNavConfig` can re-send it later.
        TrackLog.log("navigationer setUseDefaultRes bodefault :" + bodefault);
        useDefaultRes = bodefault;
        if (navigator != null) {
            navigator.setUseDefaultRes(bodefault);
        }
    }

    public void setTrafficFlag(boolean flag) {
        trafficFlag = flag;
        if (navigator != null) {
            navigator.setTrafficFlag(flag);
        }
    }

    public void setNaviTag(String tag) {
        if (navigator != null) {
            navigator.setNaviTag(tag);
        }

        // The log tag is set even when there is no engine.
        TrackLog.setTag(tag, "_track_hawaii_");
    }

    public void setNavListener(NavListener listener) {
        if (navigator != null) {
            navigator.setNavListener(listener);
        }
    }

    /**
     * Returns false when there is no engine, otherwise the engine's result.
     */
    public boolean calculateRoute() {
        TrackLog.log("navigationer calculateRoute");
        boolean ret = false;
        if (navigator != null) {
            ret = navigator.calculateRoute();
        }
        return ret;
    }

    public boolean calculateRoute(final int strategy) {
        TrackLog.log("navigationer calculateRoute");
        boolean ret = false;
        if (navigator != null) {
            ret = navigator.calculateRoute(strategy);
        }
        return ret;
    }

    public void setNavOverlayVisible(boolean visible) {
        TrackLog.log("navigationer setNavOverlayVisible visible:" + visible);

        // Stored before the engine check so the value survives until `applyNavConfig`.
        overlayVisible = visible;
        if (navigator != null) {
            navigator.setNavOverlayVisible(visible);
        }
    }


    public void setOrderStartPosition(LatLng position) {
        TrackLog.log("navigationer setOrderStartPosition");
        if (navigator == null) {
            return;
        }

        // Stored only when an engine exists. If navigation has started but no route is set yet, a
        // default marker with direction 0 is drawn, provided the map view and position are both
        // present.
        startPosition = position;
        if (navigator.isNavStarted() && (navigator.getNaviRoute() == null)) {
            // 开启了导航，但是没有导航路线，需要显示默认图标
            if (mapView != null && position != null) {
                showDefaultPosition(position, 0);
            }
        }
    }

    /**
     * Draws a route, or a placeholder marker when the route is null. `boCancelTask` is passed to
     * both `setNaviRoute` and `addToMap`. Callers include `setNaviRoute`, route-change events
     * (with their draw flag) and route-set events (with false).
     */
    public void showNaviRoute(NavRoute route, boolean boCancelTask) {
        if (navigator == null) {
            return;
        }

        if (!naviOverlayEnabled) {
            navigator.setNaviRoute(route, boCancelTask);
            return;
        }

        // Before navigation starts, the stored settings are re-sent, and `applyNavConfig` clears
        // the current route first.
        if (!navigator.isNavStarted()) {
            applyNavConfig();
        }

        // Without a map view the route is not even handed to the engine on this path.
        if (mapView == null) {
            return;
        }

        // For a null route the marker goes to `startPosition` (direction 0) if set, otherwise to
        // `lastLocation` with its own direction; with neither, nothing is drawn.
        if (route == null) {
            TrackLog.log("navigationer showNaviOverlay special");
            // 发现当前订单还没有导航路线，需要补画覆盖物
            if (startPosition != null) {
                showDefaultPosition(startPosition, 0);
            } else {
                if (lastLocation != null) {

                    showDefaultPosition(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), lastLocation.getDirection());
                }
            }
        } else {
            navigator.setNaviRoute(route, boCancelTask);
            // A failure while adding to the map is only logged, so the overlay-enabled state below
            // is still applied.
            try {
                navigator.addToMap(mapView.getMap(), boCancelTask);
            } catch (Exception e) {
                TrackLog.log("navigationer addToMap exception e:%s", new Object[]{e.toString()});
            }

            navigator.setOverlayEnabled(isOverlayEnabled());
        }
    }

    /**
     * Returns -1 without an engine; `getRouteKey` below follows the same rule.
     */
    public long getRouteId() {
        if (navigator == null) {
            return -1;
        }

        return navigator.getRouteId();
    }

    public NavRoute getNaviRoute() {
        return navigator == null ? null : navigator.getNaviRoute();
    }

    public long getRouteKey() {
        if (navigator == null) {
            return -1;
        }

        return navigator.getRouteKey();
    }

    public void resetNavigator() {
        if (navigator == null) {
            return;
        }

        navigator.reset();
    }

    public void setRoutePoints(List<LatLng> points) {
        if (navigator != null) {
            navigator.setRoutePoints(points);
        }
    }

    public void setRoutePoints(List<LatLng> points, List<RouteSegment> polyline) {
        if (navigator != null) {
            navigator.setRoutePoints(points, polyline);
        }
    }

    /**
     * Returns 0 without an engine.
     */
    public int getNavigatorCode() {
        int code = 0;
        if (navigator != null) {
            code = navigator.getNavigatorCode();
        }

        return code;
    }

    /**
     * After arrival only the points reach the engine through `updateRoutePoints`, and `polyline`
     * and `flag` are ignored. Before arrival all three are passed on.
     */
    public void setRoutePoints(List<LatLng> points, List<RouteSegment> polyline, int flag) {
        if (arrived) {
            navigator.updateRoutePoints(points);
        } else {
            if (navigator != null) {
                navigator.setRoutePoints(points, polyline, flag);
            }
        }
    }

    public void setLocationFlag(boolean flag) {
        navigator.setLocationFlag(flag);
    }

    public void restoreView() {
        navigator.restoreView();
    }

    public void setTrafficVisible(boolean visible) {
        trafficVisible = visible;
        if (navigator != null) {
            navigator.setTrafficVisible(visible);
        }
    }

    /**
     * Returns 0 without an engine.
     */
    public int getRouteMode() {
        int mode = 0;
        if (navigator == null) {
            return mode;
        }

        return navigator.getRouteMode();
    }

    /**
     * Values are stored only when an engine exists; `resetPadding` below does not clear them or
     * `hasPadding`.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        if (navigator == null) {
            return;
        }

        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        hasPadding = true;
        navigator.setPadding(left, top, right, bottom);
    }

    public void setNavPoints(List<LatLng> points) {
        navigator.setNavPoints(points);
    }

    public void setRouteTag(String tag) {
        navigator.setRouteTag(tag);
    }

    public String getNaviTag() {
        return navigator.getNaviTag();
    }

    /**
     * The engine's distance is cast to int, so any fraction is dropped (for example 1234.9 becomes
     * 1234). Returns 0 without an engine.
     */
    public int getRouteDistance() {
        int distance = 0;
        if (navigator != null) {
            distance = (int) navigator.getRouteDistance();
        }

        return distance;
    }

    public void setNaviVisible(boolean flag) {
        if (navigator != null) {
            navigator.setNaviVisible(flag);
        }
    }

    /**
     * Returns -1 when the engine has no current route.
     */
    public int getRouteIndex() {
        return navigator.getNaviRoute() == null ? -1 : navigator.getNaviRoute().getRouteIndex();
    }

    /**
     * Stored before the engine check, so a size set without an engine still applies in
     * `applyNavConfig`.
     */
    public void setIconSize(int width, int height) {
        iconWidth = width;
        iconHeight = height;
        hasIconSize = true;
        if (navigator != null) {
            navigator.setIconSize(width, height);
        }
    }

    public void setMapMode(int mode) {
        navigator.setMapMode(mode);
    }

    public void setNavSettings(NavSettings settings) {
        if (navigator != null) {
            navigator.setNavSettings(settings);
        }
    }

    public LatLng getCurrentPosition() {
        return navigator == null ? null : navigator.getCurrentPosition();
    }

    public void setNavDisplay(boolean display) {
        if (navigator != null) {
            navigator.setNavDisplay(display);
        }
    }

    public void setNavPaused(boolean paused) {
        if (navigator != null) {
            navigator.setNavPaused(paused);
        }
    }

    public void updateStatus(String action, int status, String info) {
        if (navigator != null) {
            navigator.onStatusUpdate(action, status, info);
        }
    }

    /**
     * Null locations are ignored. Outside navigation, the stored settings are reapplied and the
     * location is kept and drawn as the default marker. During navigation, a valid location goes
     * to the engine and `lastLocation` is dropped, while an invalid one is handled as if
     * navigation were off.
     */
    public void handleLocation(NavLocation location, int state, String info) {
        if (location == null) {
            return;
        }
        if (!isNavigating) {
            applyNavConfig();
            if (mapView != null) {
                TrackLog.log("navigationer onLocationChanged boIsNavigation = false");
                lastLocation = location;
                showDefaultPosition(new LatLng(location.getLatitude(), location.getLongitude()), location.getDirection());
            }
        } else {
            if (location.isValid()) {
                TrackLog.log("navigationer onLocationChanged 1");
                if (navigator != null) {
                    navigator.onLocationChanged(location, state, info);
                }
                // Cleared so that a later null-route draw does not fall back to a position the
                // engine has already consumed.
                lastLocation = null;
            } else {
                TrackLog.log("navigationer onLocationChanged 2");
                applyNavConfig();
                if (mapView != null) {
                    lastLocation = location;
                    showDefaultPosition(new LatLng(location.getLatitude(), location.getLongitude()), location.getDirection());
                }
            }
        }
    }

    /**
     * The first call creates the car marker on the map, so `mapView` must be non-null; the callers
     * check this before calling. Later calls only move the existing marker and change its heading.
     */
    private void showDefaultPosition(LatLng positon, float direction) {
        TrackLog.log("navigationer showDefaultPosition");
        if (navigator.getCarMarker() == null) {
            TrackLog.log("navigationer showDefaultPosition1");
            navigator.showDefaultPosition(mapView.getMap(), positon, direction);
        } else {
            TrackLog.log("navigationer showDefaultPosition2");
            navigator.updateDefaultPosition(positon, direction);
        }
    }

    // Pushes the stored settings to the navigator before navigation has started.
    private void applyNavConfig() {
        // The check is repeated here, so callers may call this at any time and it does nothing
        // once navigation has started.
        if (!navigator.isNavStarted()) {
            // The route is cleared before the settings are sent again, so any drawn route is
            // removed whenever this runs.
            navigator.clearRoute();
            navigator.setNavOverlayVisible(overlayVisible);
            navigator.setMapMode(10);
            navigator.setTrafficFlag(trafficFlag);
            navigator.setUseDefaultRes(useDefaultRes);
            navigator.setTrafficVisible(trafficVisible);
            navigator.setAutoRefresh(true);
            navigator.setRouteLocked(routeLineVisible);
            // Display mode, icon size and padding are sent only once set, while `set3D` is always
            // sent and is false until `setNavMode` selects mode 1.
            if (displayMode != 0) {
                navigator.setDisplayMode(displayMode);
            }
            if (hasIconSize) {
                navigator.setIconSize(iconWidth, iconHeight);
            }
            navigator.set3D(is3DMode);
            if (hasPadding) {
                navigator.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
        }
    }

    /**
     * Clamps each value into [0, 1], so (1.3, -0.2) is stored as (1, 0). It is only stored and
     * takes effect at the next `setNavMode` with mode 1.
     */
    public void setRouteOffset(float x, float y) {
        if (x < 0.0f) {
            x = 0;
        } else if (x > 1.0f) {
            x = 1;
        }

        if (y < 0.0f) {
            y = 0;
        } else if (y > 1.0f) {
            y = 1;
        }

        this.routeOffsetX = x;
        this.routeOffsetY = y;
    }

    /**
     * Same clamping as `setRouteOffset`. The values are used by `setNavMode` for non-3D modes and
     * by the arrival handler when the global map mode is 3.
     */
    public void setNaviOffset(float x, float y) {
        if (x < 0.0f) {
            x = 0;
        } else if (x > 1.0f) {
            x = 1;
        }

        if (y < 0.0f) {
            y = 0;
        } else if (y > 1.0f) {
            y = 1;
        }

        this.centerXRatio = x;
        this.centerYRatio = y;
    }

    /**
     * Clears the route, restores the view, then stops navigation, which removes the route-set
     * callback and clears `isNavigating` but leaves `arrived`. Guidance is started again
     * afterwards.
     */
    public void resetAll() {
        resetRoute();
        restoreView();
        stopNavi();
        startNavGuidance();
    }

    public void startNavGuidance() {
        if (navigator != null) {
            navigator.startGuidance();
        }
    }

    /**
     * Read at each `showNaviRoute` call; it does not redraw anything by itself.
     */
    public void setNaviOverlayEnabled(boolean enabled) {
        naviOverlayEnabled = enabled;
    }

    public void setFollowModeEnabled(boolean enable) {
        if (navigator != null) {
            navigator.setFollowing(enable);
        }
    }

    /**
     *  获取导航车标
     */
    public CarMarker getCarMarker() {
        return navigator == null ? null : navigator.getCarMarker();
    }

    /**
     *  设置导航车标
     */
    public void setCarMarkerBitmap(MarkerBitmap bitmap) {
        TrackLog.log("navigationer setCarMarkerBitmap");
        if (navigator != null) {
            navigator.setCarMarkerBitmap(bitmap);
        }
    }

    public void setMapStyle(int style) {
        if (navigator != null) {
            navigator.setMapStyle(style);
        }
    }

    /**
     * Goes through the internal listener with null info, so the once-only guard and the
     * after-arrival steps all apply, and the user listener receives null.
     */
    public void notifyArrived() {
        if (navigatorListener != null) {
            navigatorListener.onArriveDestination((NavArrivedEventBackInfo) null);
        }
    }

    /**
     * `routeSetCallback` redraws each route the engine sets, always with `boCancelTask` false.
     * `startNavi` calls this only after checking the engine.
     */
    public void registerCallback() {
        navigator.setRouteSetCallback(routeSetCallback);
    }

    public void unregisterCallback() {
        if (navigator != null) {
            navigator.removeRouteSetCallback();
        }
    }

    public void setNavMargin(int bottom) {
        if (navigator != null) {
            navigator.setNavMargin(bottom);
        }
    }

    public int getRouteStatus(int index) {
        int status = 0;
        if (navigator != null) {
            status = navigator.getRouteStatus(index);
        }

        return status;
    }

    public int getRouteInfo(int index) {
        int info = 0;
        if (navigator != null) {
            info = navigator.getRouteInfo(index);
        }

        return info;
    }

    /**
     * The flag is read by `showNaviRoute` and the arrival handler; setting it does not reach the
     * engine until the next route draw.
     */
    public boolean isOverlayEnabled() {
        return overlayEnabled;
    }

    public void setOverlayEnabled(boolean visible) {
        overlayEnabled = visible;
    }

    public void resetPadding() {
        navigator.resetPadding();
    }

    /**
     * Returns 1 when there is no engine.
     */
    public float getFitZoom(List<LatLng> points, List<RouteSegment> polyline, int flag) {
        float zoom = 1;
        if (navigator != null) {
            zoom = navigator.getFitZoom(points, polyline, flag);
        }

        return zoom;
    }

    /**
     * Passes -1 as the flag to the engine.
     */
    public void setRoutePoints(List<LatLng> points, List<RouteSegment> polyine,
                               final Navigator.RoutePointsCallback cb) {
        if (navigator != null) {
            navigator.setRoutePoints(points, polyine, -1, cb);
        }
    }

    public void setRoutePoints(List<LatLng> points, List<RouteSegment> polyine, int flag,
                               final Navigator.RoutePointsCallback cb) {
        if (navigator != null) {
            navigator.setRoutePoints(points, polyine, flag, cb);
        }
    }

    public boolean hasRoute(int index) {
        boolean hasRoute = false;
        if (navigator != null) {
            hasRoute = navigator.hasRoute(index);
        }

        return hasRoute;
    }

    /**
     * Called after the route change has already been drawn by `showNaviRoute`.
     */
    public void setRouteEventListener(Navigator.RouteChangeCallback listener) {
        routeEventListener = listener;
    }

    /**
     * Writes the global `NavigationConfig.mapMode`, which the arrival handler also reads. Mode 1
     * means 3D and uses the route offset, by default (0.5, 0.75). Any other mode uses the center
     * ratio, by default (0.5, 0.5), and then moves the camera by zero.
     */
    public void setNavMode(int mode) {
        NavigationConfig.mapMode = mode;

        boolean use3DMode = (1 == NavigationConfig.mapMode);

        if (mapView != null && mapView.getMap() != null) {
            if (use3DMode) {
                mapView.getMap().setMapScreenCenterProportion(routeOffsetX, routeOffsetY);
            } else {
                mapView.getMap().setMapScreenCenterProportion(centerXRatio, centerYRatio);
                mapView.getMap().moveCamera(MapCameraUpdates.scrollBy(0, 0));
            }
        }

        // `is3DMode` changes only when an engine exists, so `applyNavConfig` keeps the old value
        // otherwise.
        if (navigator != null) {
            is3DMode = use3DMode;

            navigator.set3D(use3DMode);
        }
    }

    public void setRouteLineVisible(boolean visible) {
        routeLineVisible = visible;
    }

    /**
     * The engine's draw flag becomes `boCancelTask`, and the route is drawn before the external
     * listener hears about the change.
     */
    private Navigator.RouteChangeCallback routeChangeCallback =
            new Navigator.RouteChangeCallback() {
                @Override
                public void onRouteChanged(boolean draw, NavRoute route) {
                    showNaviRoute(route, draw);
                    if (routeEventListener != null) {
                        routeEventListener.onRouteChanged(draw, route);
                    }
                }
            };

    /**
     * Active only while registered, from `startNavi` until `stopNavi` or `resetAll`.
     */
    private RouteSetCallback routeSetCallback =
            new RouteSetCallback() {
                @Override
                public void onRouteSet(NavRoute route) {
                    showNaviRoute(route, false);
                }
            };


    /**
     * Forwards every engine event to `userListener` when one is set; only arrival has its own
     * logic.
     */
    private NavigationCallback navigatorListener = new NavigationCallback() {
        @Override
        public void onArriveDestination(NavArrivedEventBackInfo info) {
            TrackLog.log("navigationer onArriveDestination");
            // A repeated arrival in the same navigation run returns here, so the user listener and
            // the steps below run once until `startNavi` clears the flag.
            if (arrived) {
                return;
            }
            arrived = true;
            // The user listener is told first, before the map center and navigation state change.
            if (userListener != null) {
                userListener.onArriveDestination(info);
            }
            // Only when the global map mode is 3 is the screen center moved back to the 2D ratio.
            if (mapView != null && mapView.getMap() != null && NavigationConfig.mapMode == 3) {
                TrackLog.log("navigationer onArriveDestination setMapScreenCenterProportion 2d");
                mapView.getMap().setMapScreenCenterProportion(centerXRatio, centerYRatio);
            }
            isNavigating = false;
            navigator.onArriveDestination();
            // If the engine still reports navigation as started and overlays are enabled, the
            // route is refreshed and then cleared by setting a null route without cancelling
            // tasks.
            if (navigator.isNavStarted() && isOverlayEnabled()) {
                navigator.refreshRoute();
                navigator.setNaviRoute((NavRoute) null, false);
            }
        }

        @Override
        public void onRouteEventIds(int type, long[] ids) {
            if (userListener != null) {
                userListener.onRouteEventIds(type, ids);
            }
        }

        @Override
        public void onGpsStatusChanged(boolean status) {
            if (userListener != null) {
                userListener.onGpsStatusChanged(status);
            }
        }

        @Override
        public void onNaviResumed() {
            if (userListener != null) {
                userListener.onNaviResumed();
            }
        }

        @Override
        public void onNaviStarted() {
            if (userListener != null) {
                userListener.onNaviStarted();
            }
        }

        @Override
        public void onNewRouteShown(boolean mainRoute) {
            if (userListener != null) {
                userListener.onNewRouteShown(mainRoute);
            }
        }

        @Override
        public void onRouteRedrawn(boolean mainRoute) {
            if (userListener != null) {
                userListener.onRouteRedrawn(mainRoute);
            }
        }

        @Override
        public void onNaviStopped() {
            if (userListener != null) {
                userListener.onNaviStopped();
            }
        }

        @Override
        public void onSetTrafficEvent(List<Long> list) {
            if (userListener != null) {
                userListener.onSetTrafficEvent(list);
            }
        }

        @Override
        public void onSmoothMove(boolean isSuccess) {
            if (userListener != null) {
                userListener.onSmoothMove(isSuccess);
            }
        }

        @Override
        public void onCaptureLoopFinished(String addr) {
            if (userListener != null) {
                userListener.onCaptureLoopFinished(addr);
            }
        }

        @Override
        public void onCaptureCount(int count) {
            if (userListener != null) {
                userListener.onCaptureCount(count);
            }
        }

        @Override
        public void onCaptureStart() {
            if (userListener != null) {
                userListener.onCaptureStart();
            }
        }

        @Override
        public void onCaptureFinished(String address) {
            if (userListener != null) {
                userListener.onCaptureFinished(address);
            }
        }

        @Override
        public void onRouteInfo(String finished, NaviRouteInfo routeInfo) {
            if (userListener != null) {
                userListener.onRouteInfo(finished, routeInfo);
            }
        }

        @Override
        public void onSetDistanceToNextEvent(int distance) {
            if (userListener != null) {
                userListener.onSetDistanceToNextEvent(distance);
            }
        }

        @Override
        public void onDistanceUpdate(boolean needUpdate) {
            if (userListener != null) {
                userListener.onDistanceUpdate(needUpdate);
            }
        }

        @Override
        public void onRemainingDistance(int distance) {
            if (userListener != null) {
                userListener.onRemainingDistance(distance);
            }
        }

        @Override
        public void onGpsWeak() {
            if (userListener != null) {
                userListener.onGpsWeak();
            }
        }

        @Override
        public void onGpsRecovered() {
            if (userListener != null) {
                userListener.onGpsRecovered();
            }
        }

        @Override
        public void onVoiceDataLoaded(boolean loadData) {
            if (userListener != null) {
                userListener.onVoiceDataLoaded(loadData);
            }
        }

        @Override
        public void onCaptureSuccess(String imgPath) {
            if (userListener != null) {
                userListener.onCaptureSuccess(imgPath);
            }
        }

        @Override
        public void onRouteHidden() {
            if (userListener != null) {
                userListener.onRouteHidden();
            }
        }

        @Override
        public void onNextTurnInfo(int frontId, int nearingId, long size) {
            if (userListener != null) {
                userListener.onNextTurnInfo(frontId, nearingId, size);
            }
        }

        @Override
        public void onRemainingInfo(int frontId, int nearingId, float distance) {
            if (userListener != null) {
                userListener.onRemainingInfo(frontId, nearingId, distance);
            }
        }

        @Override
        public void onNavigationResult(NavigationResult result) {
            if (userListener != null) {
                userListener.onNavigationResult(result);
            }
        }

        @Override
        public void onArrivedEvent(String action, NavArrivedEventBackInfo res) {
            if (userListener != null) {
                userListener.onArrivedEvent(action, res);
            }
        }

        @Override
        public void onRouteIndexChanged(int index) {
            if (userListener != null) {
                userListener.onRouteIndexChanged(index);
            }
        }

        // Both lists are passed through as received, with no copy or check.
        @Override
        public void onRemainingTimePoints(ArrayList<Integer> list, ArrayList<LatLng> timeList) {
            if (userListener != null) {
                userListener.onRemainingTimePoints(list, timeList);
            }
        }

        @Override
        public void onPositionChanged(LatLng latLng) {
            if (userListener != null) {
                userListener.onPositionChanged(latLng);
            }
        }

        @Override
        public void onRouteCleared() {
            if (userListener != null) {
                userListener.onRouteCleared();
            }
        }

        @Override
        public void onRouteLine(String name, List<LatLng> points) {
            if (userListener != null) {
                userListener.onRouteLine(name, points);
            }
        }

        @Override
        public void onShowTurnImage(String name, Drawable traffic, int orientation) {
            if (userListener != null) {
                userListener.onShowTurnImage(name, traffic, orientation);
            }
        }

        @Override
        public void onTrafficEvents(String tag, ArrayList<TrafficEventInfo> infos) {
            if (userListener != null) {
                userListener.onTrafficEvents(tag, infos);
            }
        }

        @Override
        public void onShowLaneImage(String name, Drawable current) {
            if (userListener != null) {
                userListener.onShowLaneImage(name, current);
            }
        }

        @Override
        public void onRecalculate() {
            if (userListener != null) {
                userListener.onRecalculate();
            }
        }

        @Override
        public void onOffRoute() {
            if (userListener != null) {
                userListener.onOffRoute();
            }
        }

        @Override
        public void onNavEvent(String tag, NavEventInfo eventInfo, NavEventExtra eventExtra) {
            if (userListener != null) {
                userListener.onNavEvent(tag, eventInfo, eventExtra);
            }
        }

        @Override
        public void onTrafficUpdated() {
            if (userListener != null) {
                userListener.onTrafficUpdated();
            }
        }

        @Override
        public void onTrafficResult(NavigationTrafficResult trafficResult) {
            if (userListener != null) {
                userListener.onTrafficResult(trafficResult);
            }
        }

        @Override
        public void onRouteReady() {
            if (userListener != null) {
                userListener.onRouteReady();
            }
        }

        @Override
        public void onNaviFinished(String finished) {
            if (userListener != null) {
                userListener.onNaviFinished(finished);
            }
        }

        @Override
        public void onShowText(String text) {
            if (userListener != null) {
                userListener.onShowText(text);
            }
        }

        @Override
        public void onTrafficVisibilityChanged(boolean visible) {
            if (userListener != null) {
                userListener.onTrafficVisibilityChanged(visible);
            }
        }

        // Last forwarding callback; the code and message are passed through unchanged.
        @Override
        public void onNavMessage(int code, String message) {
            if (userListener != null) {
                userListener.onNavMessage(code, message);
            }
        }
    };

    public void setNavZoom(float zoom) {
        if (navigator != null) {
            navigator.setNavZoom(zoom);
        }
    }

    /**
     * Reports not muted when there is no engine.
     */
    public boolean isNavMuted() {
        return navigator != null ? navigator.isMuted() : false;
    }
}
