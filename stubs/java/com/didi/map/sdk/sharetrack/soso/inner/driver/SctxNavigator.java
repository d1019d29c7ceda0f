/* Stand-in for the share-track (sctx) light-navigation engine of the driver: keeps whether it runs, whether light
   navigation is on and the last position; it searches no route (no route id, no sctx route) and draws nothing. */
package com.didi.map.sdk.sharetrack.soso.inner.driver;

import android.content.Context;

import com.didi.common.navigation.adapter.option.NavOption;
import com.didi.common.navigation.data.NavLocation;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.CameraOption;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.RouteSegment;
import com.didi.map.outer.model.TripInfo;
import com.didi.map.sctx.listener.NavigationListener;
import com.didi.map.sctx.listener.OffRouteListener;
import com.didi.map.sctx.listener.SearchRouteListener;
import com.didi.map.sctx.route.RouteDrawCallback;
import com.didi.map.sctx.route.RouteStyle;
import com.didi.navi.outer.json.RouteDownloader;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NaviEventCallback;
import com.didi.navi.outer.navigation.NaviEventListener;
import com.didi.navi.outer.navigation.NavigationOrder;

import java.util.List;

/**
 * Keeps only four values: whether it runs, whether light navigation is on, the last position and
 * the route mode. stop clears both flags, while pause clears only the running flag, and
 * startLightNavi does not start it. Each other setter, the draw calls and the route actions ignore
 * their arguments, and the route getters return fixed values: 0, null, false, or a scale of 1.
 */
public class SctxNavigator {
    private boolean navigating;
    private boolean lightNavi;
    private LatLng currentPosition;
    private int routeMode;

    public SctxNavigator(Context context) {
    }

    public void start() {
        navigating = true;
    }

    public void stop() {
        navigating = false;
        lightNavi = false;
    }

    public void pause() {
        navigating = false;
    }

    public boolean isNavigating() {
        return navigating;
    }

    public void startLightNavi() {
        lightNavi = true;
    }

    public boolean isLightNavi() {
        return lightNavi;
    }

    public void onLocationChanged(NavLocation location, int gpsType, String compass) {
        currentPosition = new LatLng(location.getLatitude(), location.getLongitude());
    }

    public LatLng getCurrentPosition() {
        return currentPosition;
    }

    public void setRouteMode(int mode) {
        routeMode = mode;
    }

    public int getRouteMode() {
        return routeMode;
    }

    public long getRouteId() {
        return 0;
    }

    public NavRoute getSctxRoute() {
        return null;
    }

    public TripInfo getTripInfo() {
        return null;
    }

    public int getRouteValue(int key) {
        return 0;
    }

    public int getRouteStatus() {
        return 0;
    }

    public int getRouteLevel(int index) {
        return 0;
    }

    public boolean isRouteAvailable(int index) {
        return false;
    }

    public float getRouteScale(List<LatLng> points, List<RouteSegment> segments, int index) {
        return 1f;
    }

    public void setMapView(MapView mapView) {
    }

    public void setRouteDownloader(RouteDownloader downloader) {
    }

    public void setNaviEventListener(NaviEventListener listener) {
    }

    public void setSearchRouteListener(SearchRouteListener listener) {
    }

    public void setOffRouteListener(OffRouteListener listener) {
    }

    public void setNavigationListener(NavigationListener listener) {
    }

    public void setNaviEventCallback(NaviEventCallback callback) {
    }

    public void setSearchInterval(int seconds) {
    }

    public void setToken(String token) {
    }

    public void setMarkerOverlayVisible(boolean visible) {
    }

    public void setNavOption(NavOption option) {
    }

    public void setRouteData(byte[] data) {
    }

    public void setNavigationLineMargin(int left, int right, int top, int bottom) {
    }

    public void setUseDefaultRes(boolean useDefault) {
    }

    public void setStartPosition(NavLocation start) {
    }

    public void setDestinationPosition(LatLng destination) {
    }

    public void setWayPoints(List<LatLng> points) {
    }

    public void updateViaPoints(List<LatLng> points) {
    }

    public void setVoiceEnabled(boolean enabled) {
    }

    public void setLightNaviEnabled(boolean enabled) {
    }

    public void setCameraFollowEnabled(boolean enabled) {
    }

    public void setAutoZoomEnabled(boolean enabled) {
    }

    public void setOffRouteEnabled(boolean enabled) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void setElectronicEyeEnabled(boolean enabled) {
    }

    public void setTravelMode(String mode) {
    }

    public void setOrder(NavigationOrder order) {
    }

    public void cancelRouteSearch() {
    }

    public void clearRoute() {
    }

    public void reroute(int reason) {
    }

    public void setNaviMode(int mode) {
    }

    public void handleArrivedDestination() {
    }

    public void setCurrentRoute(NavRoute route) {
    }

    public void setNaviRouteForSctx(NavRoute route) {
    }

    public void onStatusUpdate(String provider, int status, String description) {
    }

    public void setCameraOption(CameraOption option) {
    }

    public void refreshRoute() {
    }

    public void drawRoute(List<LatLng> points, List<RouteSegment> segments) {
    }

    public void drawRoute(List<LatLng> points, List<RouteSegment> segments, int routeId) {
    }

    public void drawRoute(List<LatLng> points, List<RouteSegment> segments, RouteDrawCallback callback) {
    }

    public void drawRoute(List<LatLng> points, List<RouteSegment> segments, int routeId, RouteDrawCallback callback) {
    }

    public void setZoom(float zoom) {
    }

    public void resetRouteLinePadding() {
    }

    public void setRouteStyle(RouteStyle style) {
    }

    public void setRouteLineShown(boolean shown) {
    }
}
