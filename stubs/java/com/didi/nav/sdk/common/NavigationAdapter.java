/* Stand-in for the nav SDK's adapter to the navigation engine: no engine runs here, so it guides nothing: route searches and plans go to the route service through the project's route requesters (and a reroute when told the car is off the route, whose good answer becomes the guided route); it keeps the route and the listeners it is given (which the engine would call back) and what the driver answered. */
package com.didi.nav.sdk.common;

import android.content.Context;

import com.didi.hawiinav.route.FirstRouteRequester;
import com.didi.hawiinav.route.RerouteRequester;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.hawiinav.v2.request.params.RequestConfig;
import com.didi.hawiinav.v2.request.params.RouteRequestParams;
import com.didi.hawiinav.v2.request.params.RouteSearchOptions;
import com.didi.hawiinav.v2.request.params.RouteSearchParams;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapElement;
import com.didi.nav.sdk.common.model.MultiRouteEtaEdaInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didi.nav.sdk.common.navi.option.NavigationOptions;
import com.didi.navi.core.model.MapSettings;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NavRouteSearch;
import com.didi.navi.outer.navigation.NavTtsListener;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.NavigationConfig;
import com.didi.navi.outer.navigation.NavigationListeners;
import com.didi.navi.outer.navigation.RouteCallbacks;
import com.didi.navi.outer.navigation.NavigationRoute;
import com.didi.navi.outer.navigation.NavigationStatus;
import com.didi.navi.outer.navigation.RouteSearch;
import com.didi.navi.outer.navigation.listener.NavigationListener;
import com.didi.navi.outer.navigation.search.RouteSearchCallback;

import java.util.ArrayList;
import java.util.List;

public class NavigationAdapter {

    private NavigationListener navigationListener;
    private NavRouteSearch.SearchListener searchListener;
    private DynamicRouteListener naviListener;
    private NaviMissionListener missionListener;
    private NavTtsListener ttsInfoListener;
    private NavigationRoute route;
    private Boolean dynamicRouteChoice;
    private ViewMode viewMode = ViewMode.LIGHT;
    private RoadType roadType;
    private Boolean yawRoadSwitch;
    private RouteRequestParams lastRequest;
    private List<NavRoute> searchedRoutes = new ArrayList<>();

    public static final class SearchNavigationRouteScene {
        public static final int CALC_TYPE_DRAW_LINE = 1;
        public static final int CALC_TYPE_DRAW_NAV = 2;
        public static final int CALC_TYPE_DRIVER_CHANGE_DESTINATION = 3;
        public static final int CALC_TYPE_PASSENGER_CHANGE_DESTINATION = 4;
        public static final int CALC_TYPE_SYNC_PASSENGER = 5;

        private SearchNavigationRouteScene() {
        }
    }

    /** Map view modes of the guidance: light, full 2D (and its overview), full 3D, full 3D north-up. */
    public enum ViewMode {
        LIGHT(0), FULL_2D(1), FULL_2D_SECOND(2), FULL_3D(3), FULL_3D_NORTH(4);

        private final int value;

        ViewMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public NavigationAdapter() {
    }

    public NavigationAdapter(Context context, MapView mapView, NavigationOptions options) {
    }

    public NavigationAdapter(Context context, DidiMap map, com.didi.nav.sdk.common.navigation.param.NavConfig config) {
    }

    /** The engine's navigator handle: none without an engine. */
    public Object getNavigator() {
        return null;
    }

    public void setGuidelineDest(LatLng latLng) {
    }

    public boolean isMandatoryLocalNav() {
        return false;
    }

    public void forcePassNext() {
    }

    public void sendActionToNG(int action) {
    }

    public void setParallelOffRouteEnable(boolean enable) {
    }

    public void updatePassengerTraceId(String traceId) {
    }

    public void setOrderPoints(List<DriverRouteParamReq.OrderPoint> points) {
    }

    public void naviMissionDialogShow(long missionId) {
    }

    public void naviMissionDialogDisMiss() {
    }

    public void setSpecialLightMode(boolean special) {
    }

    public void setLineMargin(int left, int right, int top, int bottom) {
    }

    public void setMapPadding(int left, int right, int top, int bottom) {
    }

    public void setCrossingMargin(int left, int right, int top, int bottom) {
    }

    public void setCrossingPadding(int left, int right, int top, int bottom) {
    }

    /** The route being guided: the one of the last search that was set to guide along. */
    public NavRoute getRouteInfo() {
        for (NavRoute searched : searchedRoutes) {
            if (route != null && route.getRouteId().equals(searched.getRouteId())) {
                return searched;
            }
        }
        return null;
    }

    public void clearRoute() {
    }

    /** Metres left (of the route, or to pass point {@code index}). */
    public int getDistanceLeft(int index) {
        return 0;
    }

    /** Seconds left (of the route, or to pass point {@code index}). */
    public int getTimeLeft(int index) {
        return 0;
    }

    /** Carpool orders on the route. */
    public int getCarpoolCount() {
        return 0;
    }

    public void setNavigationListener(NavigationListener listener) {
        navigationListener = listener;
    }

    /** The guidance listener the engine would call back. */
    public NavigationListener getNavigationListener() {
        return navigationListener;
    }

    public void setSearchListener(NavRouteSearch.SearchListener listener) {
        searchListener = listener;
    }

    public void setNaviListener(DynamicRouteListener listener) {
        naviListener = listener;
    }

    /** The dynamic (better) route listener the engine would call back. */
    public DynamicRouteListener getNaviListener() {
        return naviListener;
    }

    public void setMissionListener(NaviMissionListener listener) {
        missionListener = listener;
    }

    /** The mission listener the engine would call back. */
    public NaviMissionListener getMissionListener() {
        return missionListener;
    }

    public void setTtsInfoListener(NavTtsListener listener) {
        ttsInfoListener = listener;
    }

    /** The voice (TTS) listener the engine would call back. */
    public NavTtsListener getTtsInfoListener() {
        return ttsInfoListener;
    }

    public void setRoute(NavigationRoute route) {
        this.route = route;
    }

    public void setConfig(NavigationConfig config) {
    }

    /** The route being guided along. */
    public NavigationRoute getCurrentRoute() {
        return route;
    }

    /** The map the engine draws the guidance on: none without an engine. */
    public DidiMap getMapView() {
        return null;
    }

    public void setFullViewMargin(int left, int right, int top, int bottom) {
    }

    public void setViewMode(ViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public ViewMode getViewMode() {
        return viewMode;
    }

    public void setMapVisible(boolean visible) {
    }

    public void stopNavigation() {
        route = null;
    }

    public void destroy() {
        route = null;
        navigationListener = null;
        searchListener = null;
        naviListener = null;
        missionListener = null;
        ttsInfoListener = null;
    }

    public void searchNavigationRoute(LatLng start, LatLng end, List<DriverRouteParamReq.AvoidZone> avoidZones,
                                      int scene, final RouteSearchCallback callback) {
        callback.onStart();
        requestRoute(poi(start), poi(end), null, new RouteSearch.Callback() {
            @Override
            public void onResult(ArrayList<NavRoute> routes, String message) {
                callback.onResult(routes, message);
                callback.onFinish();
            }

            @Override
            public void onRefresh() {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void searchNavigationRoute(NaviPoi start, NaviPoi end, List<DriverRouteParamReq.WayPoint> wayPoints,
                                      int scene, RouteSearch.Callback callback) {
        requestRoute(start, end, wayPoints, callback);
    }

    public void planRoute(LatLng start, LatLng end, List wayPoints, int scene, RouteSearch.Callback callback) {
        requestRoute(poi(start), poi(end), wayPoints, callback);
    }

    public void planRoute(NaviPoi start, NaviPoi end, List wayPoints, int scene, RouteSearch.Callback callback) {
        requestRoute(start, end, wayPoints, callback);
    }

    /** Asks the route service for the first route (the requester retries as it is made to); its routes, or none
     *  with the error code, go to the callback. */
    private void requestRoute(NaviPoi start, NaviPoi end, List<DriverRouteParamReq.WayPoint> wayPoints,
                              final RouteSearch.Callback callback) {
        lastRequest = new RouteRequestParams();
        lastRequest.setOrigin(start);
        lastRequest.setDestination(end);
        List<NaviPoi> passPoints = new ArrayList<>();
        if (wayPoints != null) {
            for (DriverRouteParamReq.WayPoint wayPoint : wayPoints) {
                passPoints.add(poi(wayPoint.point));
            }
        }
        lastRequest.setPassPoints(passPoints);
        new FirstRouteRequester(lastRequest, RequestConfig::new, new NavigationListeners.SearchRouteCallback() {
            @Override
            public void onBeginToSearch() {
            }

            @Override
            public void onFinishToSearch(ArrayList<NavRoute> routes, String errorCode) {
                if (routes != null && !routes.isEmpty()) {
                    searchedRoutes = routes;
                }
                callback.onResult(routes != null ? routes : new ArrayList<NavRoute>(), errorCode);
            }

            @Override
            public void onRetryFail() {
                callback.onCancel();
            }
        }).start();
    }

    /** The engine found the car off the route at {@code position}: a new route from there to the destination of the
     *  last search is asked for, and the search listener hears of it. */
    public void onOffRoute(LatLng position) {
        if (searchListener == null || lastRequest == null) {
            return;
        }
        final NavRouteSearch.SearchListener listener = searchListener;
        RouteSearchParams params = new RouteSearchParams();
        params.setOrigin(poi(position));
        params.setDestination(lastRequest.getDestination());
        params.setPassPoints(lastRequest.getPassPoints());
        params.setCurrentRouteId(route != null ? route.getRouteId() : "");
        listener.onOffRouteStart();
        new RerouteRequester(params, new RouteSearchOptions(), new RouteCallbacks.RouteRequestListener() {
            @Override
            public void onSearchStarted(int type) {
                listener.onBeginToSearch(type);
            }

            @Override
            public void onSearchFinished(ArrayList<NavRoute> routes, String errorCode) {
                listener.onFinishParallelRoute(routes, errorCode);
            }

            @Override
            public void onRerouteFinished(ArrayList<NavRoute> routes, String errorCode, int requestState) {
                if (routes != null && !routes.isEmpty() && "0".equals(errorCode)) {
                    searchedRoutes = routes;
                    route = new NavigationRoute(routes.get(0).getRouteId());
                }
                listener.onFinishToSearch(routes, errorCode, true);
                listener.onOffRouteEnd();
            }

            @Override
            public void onRerouteTimeout() {
                listener.onOffRouteRequestTimeOut();
            }
        }).start();
    }

    private static NaviPoi poi(LatLng point) {
        NaviPoi poi = new NaviPoi();
        poi.point = point;
        poi.name = "";
        poi.uid = "";
        return poi;
    }

    public void updateRouteData(byte[] data) {
    }

    public void setNavStatus(NavigationStatus status) {
    }

    /** The engine's map settings: none without an engine. */
    public MapSettings applyMapSettings() {
        return null;
    }

    public int restoreVoiceAssist(int orderStage) {
        return 0;
    }

    public int getRouteStatus(int value) {
        return 0;
    }

    public List<LatLng> getRoutePoints() {
        return new ArrayList<>();
    }

    public void setPadding(int left, int right, int top, int bottom) {
    }

    /** Hides the route detail overlay drawn on the map (nothing is drawn without an engine). */
    public void resetRouteOverlay(boolean reset) {
    }

    /** 0 normal guidance, 1 the voice assistant card covers the panel. */
    public void setNavigationMode(int mode) {
    }

    public void quitMjo() {
    }

    public void setDayNightMode(boolean hasSettingsPanel, boolean isViewDay) {
    }

    public String getRoadName() {
        return "";
    }

    public String getRoadId() {
        return "";
    }

    public String getLinkId() {
        return "";
    }

    /** The car position matched onto the route: the last fix as it is (no map matching here); none before a fix. */
    public LatLng getMatchedPoint() {
        DIDILocation fix = com.didichuxing.bigdata.dp.locsdk.DIDILocationManager.getInstance().getLastKnownLocation();
        return fix == null ? null : new LatLng(fix.getLatitude(), fix.getLongitude());
    }

    public enum RoadType {
        UPSTAIRS, DOWNSTAIRS, MAIN_ROAD, SERVING_ROAD
    }

    /** Switches to the parallel road (kept as the road being driven); the engine is not there to confirm it. */
    public boolean switchRoadType(RoadType roadType) {
        this.roadType = roadType;
        return false;
    }

    /** The parallel road last switched to; null before any switch. */
    public RoadType getRoadType() {
        return roadType;
    }

    /** 0 not on a bridge. */
    public int getBridgeType() {
        return 0;
    }

    public void switchToYawRoadType(boolean noParkingView) {
        yawRoadSwitch = noParkingView;
    }

    /** What the last switch to the road-yaw prompt's road was asked with; null before any. */
    public Boolean getYawRoadSwitch() {
        return yawRoadSwitch;
    }

    public void selectMapLine(long lineId) {
    }

    public void setDestinationPosition(LatLng position) {
    }

    public MultiRouteEtaEdaInfo getMultiRouteEtaEdaInfo(String routeId) {
        return null;
    }

    /** Replays the last guidance voice: nothing to replay without an engine. */
    public boolean playManualVoice() {
        return false;
    }

    public void chooseDynamicRoute(boolean accept) {
        dynamicRouteChoice = accept;
    }

    /** Whether the driver took (true) or refused the last dynamic route offer; null before any answer. */
    public Boolean getDynamicRouteChoice() {
        return dynamicRouteChoice;
    }

    public boolean isNightMode() {
        return false;
    }

    public void setDynamicRouteState(boolean enable) {
    }

    public void setNavigationViewMargin(int top, int left, int bottom, int right) {
    }

    public void zoomToLeftRoute(List<MapElement> markers, List<LatLng> points, int padding) {
    }

    public float getZoomLevel() {
        return 0;
    }

    public void setPassPointNavMode(int mode) {
    }

    public void setEnableMJO(boolean enable) {
    }

    public void updateDefaultPosition(DIDILocation location) {
    }

    public String getNextBroadcast() {
        return "";
    }

    public void setKeepTrafficEvent(boolean keep) {
    }

    public void release() {
    }
}
