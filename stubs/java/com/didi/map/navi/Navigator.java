/* Stand-in for the navigation engine's navigator (light navigation of share-track): keeps whether guidance runs,
   the route handed to it, the car marker and last position; it plans, guides and draws nothing. */
package com.didi.map.navi;

import com.didi.common.navigation.data.NavLocation;
import com.didi.map.navi.callback.NavParams;
import com.didi.map.navi.callback.NavigationCallback;
import com.didi.map.navi.callback.RouteOptions;
import com.didi.map.navi.callback.RouteSetCallback;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.CarMarker;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MarkerBitmap;
import com.didi.map.outer.model.RouteSegment;
import com.didi.navi.outer.json.NaviJsonConfig;
import com.didi.navi.outer.json.NaviJsonParams;
import com.didi.navi.outer.navigation.NavConfig;
import com.didi.navi.outer.navigation.NavListener;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NavSettings;
import com.didi.navi.outer.navigation.NaviDataCallback;

import java.util.List;

public class Navigator {
    private boolean navStarted;
    private NavRoute naviRoute;
    private CarMarker carMarker;
    private LatLng currentPosition;
    private String naviTag;
    private boolean muted;

    public interface RouteChangeCallback {
        void onRouteChanged(boolean draw, NavRoute route);
    }

    public interface RoutePointsCallback {
    }

    public void setNavigationCallback(NavigationCallback callback) {
    }

    public void setRouteChangeCallback(RouteChangeCallback callback) {
    }

    public void setNaviDataCallback(NaviDataCallback callback) {
    }

    public void setRouteSetCallback(RouteSetCallback callback) {
    }

    public void removeRouteSetCallback() {
    }

    public void setNavListener(NavListener listener) {
    }

    public void setMapView(MapView view) {
    }

    public void startNavi() {
        navStarted = true;
    }

    public void stopNavi() {
        navStarted = false;
    }

    public boolean isNavStarted() {
        return navStarted;
    }

    public void startGuidance() {
    }

    public void onArriveDestination() {
    }

    public void setNaviRoute(NavRoute route, boolean cancelTask) {
        naviRoute = route;
    }

    public NavRoute getNaviRoute() {
        return naviRoute;
    }

    public void resetRouteTask() {
    }

    public void resetRoute() {
        naviRoute = null;
    }

    public void clearRoute() {
        naviRoute = null;
    }

    public void reset() {
        navStarted = false;
        naviRoute = null;
    }

    public void refreshRoute() {
    }

    public void setRouteData(byte[] data) {
    }

    public boolean calculateRoute() {
        return false;
    }

    public boolean calculateRoute(int strategy) {
        return false;
    }

    public void addToMap(DidiMap map, boolean cancelTask) {
    }

    public void showDefaultPosition(DidiMap map, LatLng position, float direction) {
        carMarker = new CarMarker();
        currentPosition = position;
    }

    public void updateDefaultPosition(LatLng position, float direction) {
        currentPosition = position;
    }

    public CarMarker getCarMarker() {
        return carMarker;
    }

    public void setCarMarkerBitmap(MarkerBitmap bitmap) {
    }

    public void setPosition(LatLng position) {
        currentPosition = position;
    }

    public LatLng getCurrentPosition() {
        return currentPosition;
    }

    public void setLocation(NavLocation location) {
    }

    public void onLocationChanged(NavLocation location, int state, String info) {
        currentPosition = new LatLng(location.getLatitude(), location.getLongitude());
    }

    public void onStatusUpdate(String action, int status, String info) {
    }

    public void setNaviTag(String tag) {
        naviTag = tag;
    }

    public String getNaviTag() {
        return naviTag;
    }

    public boolean isMuted() {
        return muted;
    }

    /** The camera follows the car (follow mode) or not. */
    public void setFollowing(boolean following) {
    }

    public long getRouteId() {
        return 0;
    }

    public long getRouteKey() {
        return 0;
    }

    public int getNavigatorCode() {
        return 0;
    }

    public int getRouteMode() {
        return 0;
    }

    public float getRouteDistance() {
        return 0;
    }

    public int getRouteStatus(int index) {
        return 0;
    }

    public int getRouteInfo(int index) {
        return 0;
    }

    public boolean hasRoute(int index) {
        return false;
    }

    public float getFitZoom(List<LatLng> points, List<RouteSegment> segments, int flag) {
        return 1;
    }

    public void setRoutePoints(List<LatLng> points) {
    }

    public void setRoutePoints(List<LatLng> points, List<RouteSegment> segments) {
    }

    public void setRoutePoints(List<LatLng> points, List<RouteSegment> segments, int flag) {
    }

    public void setRoutePoints(List<LatLng> points, List<RouteSegment> segments, int flag, RoutePointsCallback cb) {
    }

    public void updateRoutePoints(List<LatLng> points) {
    }

    public void setNavPoints(List<LatLng> points) {
    }

    public void setDisplayMode(int mode) {
    }

    public void setNavConfig(NavConfig config) {
    }

    public void setJsonConfig(NaviJsonConfig config) {
    }

    public void setJsonParams(NaviJsonParams params) {
    }

    public void setNavParams(NavParams params) {
    }

    public void setRouteOptions(RouteOptions options) {
    }

    public void setNavSettings(NavSettings settings) {
    }

    public void setNavEnabled(boolean enabled) {
    }

    public void setUseDefaultRes(boolean useDefault) {
    }

    public void setTrafficFlag(boolean flag) {
    }

    public void setTrafficVisible(boolean visible) {
    }

    public void setNavOverlayVisible(boolean visible) {
    }

    public void setOverlayEnabled(boolean enabled) {
    }

    public void setLocationFlag(boolean flag) {
    }

    public void restoreView() {
    }

    public void setPadding(int left, int top, int right, int bottom) {
    }

    public void resetPadding() {
    }

    public void setNavMargin(int bottom) {
    }

    public void setRouteTag(String tag) {
    }

    public void setNaviVisible(boolean visible) {
    }

    public void setIconSize(int width, int height) {
    }

    public void setMapMode(int mode) {
    }

    public void setMapStyle(int style) {
    }

    public void set3D(boolean enabled) {
    }

    public void setNavDisplay(boolean display) {
    }

    public void setNavPaused(boolean paused) {
    }

    public void setAutoRefresh(boolean autoRefresh) {
    }

    public void setRouteLocked(boolean locked) {
    }

    public void setNavZoom(float zoom) {
    }
}
