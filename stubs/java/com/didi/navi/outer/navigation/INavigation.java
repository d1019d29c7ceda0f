/* Stand-in for the navigation engine (new API): keeps the route it was started on, the way points, the options and
   the car position (at the start it was given, matched there); to calculate a route it asks its route downloader
   for the request, posts it to the order-route server and hands the answer back; it plans no route itself and
   sends no events. */
package com.didi.navi.outer.navigation;


import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapElement;
import com.didi.navi.core.model.MatchedRouteInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.map.sdk.sharetrack.common.HttpHelper;
import com.didi.map.sdk.sharetrack.util.NaviUrls;
import com.didi.navi.outer.json.RouteDownloader;

import java.util.ArrayList;
import java.util.List;

public class INavigation {
    private NavRoute currentRoute;
    private List<LatLng> wayPoints;
    private NavigationOption option = new NavigationOption();
    private LatLng carPosition;
    private RouteDownloader routeDownloader;

    public static class NavigationOption {
        public void setAutoDayNight(boolean enabled) {
        }

        public void setShowCamera(boolean enabled) {
        }

        public void setUseDefaultRes(boolean enabled) {
        }

        public void setAutoScale(boolean enabled) {
        }

        public void setShowRouteLine(boolean enabled) {
        }

        public void setNaviZoomLevel(int level) {
        }

        public void setTtsEnabled(boolean enabled) {
        }

        public void setVehicleType(String type) {
        }

        public void setRouteStyle(int style) {
        }
    }

    public interface SearchRouteCallback {
        void onBeginToSearch();

        void onFinishToSearch(ArrayList<NavRoute> routes, String error);

        void onSearchRetryFail();
    }

    public interface SearchOffRouteCallback {
        void onBeginToSearch(int type);

        void onFinishToSearch(ArrayList<NavRoute> routes, String error, boolean success);

        void onOffRouteRetryFail();

        void onNavigationFence();

        void onFinishParallelRoad(ArrayList<NavRoute> routes, String error);

        void onFinishPassengerSyncRoute(ArrayList<NavRoute> routes, String error);

        void onPassengerSyncRouteNoResult();

        void onOffRouteRequestTimeOut();
    }

    public interface NaviCallback extends com.didi.map.sctx.callback.NavigationListener {
        void onLocationMatched(boolean matched);
        void onGpsRecovered();
        void onPassPointName(String name);
        void onRouteVisible(boolean visible);
        void onHideTurnIcon();
        void onHideToast();
        void onNaviPause();
        boolean isInterceptEnabled();
        void onNaviResume();
        void onVoiceMuted(boolean muted);
        void onRouteCleared();
        void onMapRefreshed();
        void onSpeedInfo(NavSpeedInfo info);
        void onParallelRoadInfo(ParallelRoadInfo info);
        void onDestinationName(String first, String second);
        void onRouteDeviated();
        void onExitNavi();
    }

    public void startNavi(NavRoute route) {
        currentRoute = route;
    }

    public void stopNavi() {
        currentRoute = null;
    }

    public void onDestroy() {
        currentRoute = null;
    }

    public NavRoute getCurrentRoute() {
        return currentRoute;
    }

    public void setWayPoints(List<LatLng> points) {
        wayPoints = points;
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }

    public NavigationOption getOption() {
        return option;
    }

    public void setOption(NavigationOption option) {
        this.option = option;
    }

    public void updateDefaultPosition(LatLng position, float direction) {
        carPosition = position;
    }

    public LatLng getCarPosition() {
        return carPosition;
    }

    public LatLng getMatchedPoint() {
        return null;
    }

    public MatchedRouteInfo getMatchedRouteInfo() {
        return carPosition == null ? null : new MatchedRouteInfo(carPosition, null);
    }

    public int getRemainingTime(int index) {
        return 0;
    }

    public int getRemainingDistance(int index) {
        return 0;
    }

    public int getRecentlyPassedIndex() {
        return 0;
    }

    public boolean setPassPointNavMode(int mode) {
        return false;
    }

    public boolean IsMandatoryLocalNav() {
        return false;
    }

    public void calculateRoute(int reason) {
        RouteDownloader downloader = routeDownloader;
        if (downloader == null) {
            return;
        }
        new Thread(() -> {
            try {
                byte[] request = downloader.doParamGet().toByteArray();
                downloader.doRouteGet(HttpHelper.doPost(NaviUrls.getOrderRouteUrl(NavigationGlobal.applicationContext), request));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "NavRouteRequest").start();
    }

    public void arriveDestination() {
    }

    public void removeFromMap() {
    }

    public void fullScreen2D(int mode) {
    }

    public void set3D(boolean enabled) {
    }

    public void forcePassNext() {
    }

    public void zoomToLeftRoute(List<LatLng> points, List<MapElement> elements, int padding) {
    }

    public void setStartPosition(GpsLocation start) {
        carPosition = start == null ? null : new LatLng(start.latitude, start.longitude);
    }

    public void setDestinationPosition(LatLng destination) {
    }

    public void setMapView(MapView mapView) {
    }

    public void setMJOEnable(boolean enabled) {
    }

    public void setNavigationLineMargin(int left, int right, int top, int bottom) {
    }

    public void setCarMarkerBitmap(BitmapDescriptor bitmap, BitmapDescriptor compass) {
    }

    public void setRouteDownloader(RouteDownloader downloader) {
        routeDownloader = downloader;
    }

    public void setNaviCallback(NaviCallback callback) {
    }

    public void setSearchOffRouteCallback(SearchOffRouteCallback callback) {
    }

    public void setSearchRouteCallbck(SearchRouteCallback callback) {
    }

    public void setTtsListener(NavTtsListener listener) {
    }

    public void setDynamicRouteListener(DynamicRouteListener listener) {
    }

    public void setTrafficForPushListener(TrafficForPushListener listener) {
    }

    public void setTrafficDataForPush(byte[] data) {
    }
}
