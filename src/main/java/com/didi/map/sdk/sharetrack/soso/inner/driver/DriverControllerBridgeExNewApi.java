/*
 * Bridges a driver app to one navigation engine for order-based shared trip tracking. The engine
 * is created in the constructor, and three proxies are registered with it: one for route search,
 * one for off-route events and one for navigation events. Each proxy forwards events to whichever
 * listener is currently set. When a route search succeeds, the first route is started as light
 * navigation. A route downloader builds each route request from the fields stored here, and a
 * status provider turns the engine's matched position and ETAs into the snapshot the shared
 * location uploader sends. The expected call order is setOrderInfo, then
 * setStartDestinationPosition and optionally way points, then start(). pause4Navigation and
 * resumeAfterNavigation switch between tracking and full navigation through the shared sctxed,
 * arrived, reroute and lastRoute state and the static NavigationState.naviMode, and stop or
 * destroy tears everything down.
 */
package com.didi.map.sdk.sharetrack.soso.inner.driver;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.didi.common.map.adapter.didiadapter.converter.Converter;
import com.didi.common.map.model.Line;
import com.didi.common.navigation.callback.traffic.PushTrafficCallback;
import com.didi.common.navigation.data.DriverNavType;
import com.didi.map.outer.map.CameraUpdateFactory;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.map.UiSettings;
import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.CameraPosition;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapElement;
import com.didi.map.outer.model.Marker;
import com.didi.map.sctx.SctxConfig;
import com.didi.map.sctx.callback.NavigationListener;
import com.didi.map.sctx.callback.SearchOffRouteListener;
import com.didi.map.sctx.callback.SearchRouteListener;
import com.didi.map.sdk.maprouter.global.MapGlobalParams;
import com.didi.map.sdk.proto.driver.AdsorbLocInfo;
import com.didi.map.sdk.proto.driver.DoublePoint;
import com.didi.map.sdk.proto.driver.DriverConfig;
import com.didi.map.sdk.proto.driver.DriverLoc;
import com.didi.map.sdk.proto.driver.DriverOrderRouteRes;
import com.didi.map.sdk.proto.driver.DriverStatus;
import com.didi.map.sdk.proto.driver.LocationSource;
import com.didi.map.sdk.proto.driver.OdPoint;
import com.didi.map.sdk.proto.driver.VisitorInfo;
import com.didi.map.sdk.proto.driver.enumAppPage;
import com.didi.map.sdk.proto.driver.enumAppState;
import com.didi.map.sdk.proto.driver.enumOSType;
import com.didi.map.sdk.sharetrack.callback.UploadListener;
import com.didi.map.sdk.sharetrack.entity.OdPointInfo;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.logger.ShareTrackLog;
import com.didi.map.sdk.sharetrack.provider.NaviRouteProvider;
import com.didi.map.sdk.sharetrack.provider.NaviRouteProviderFactory;
import com.didi.map.sdk.sharetrack.soso.DDNaviRouteProviderImpl;
import com.didi.map.sdk.sharetrack.soso.inner.NavUserDataManager;
import com.didi.map.sdk.sharetrack.soso.inner.WayPointConverter;
import com.didi.map.sdk.sharetrack.soso.inner.driver.upload.DriverStatusProvider;
import com.didi.map.sdk.sharetrack.soso.inner.driver.upload.LocationUploader;
import com.didi.map.sdk.sharetrack.soso.inner.driver.upload.UploadDriverLocParam;
import com.didi.map.sdk.sharetrack.util.ContextHolder;
import com.didi.navi.core.model.MatchedRouteInfo;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.NavigationFactory;
import com.didi.navi.outer.global.NaviGlobalConfig;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.json.RouteDownloader;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.GpsLocation;
import com.didi.navi.outer.navigation.INavigation;
import com.didi.navi.outer.navigation.NavHighwayInfo;
import com.didi.navi.outer.navigation.NavLaneInfo;
import com.didi.navi.outer.navigation.NavOrderInfo;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NavServiceArea;
import com.didi.navi.outer.navigation.NavSignDetail;
import com.didi.navi.outer.navigation.NavSignInfo;
import com.didi.navi.outer.navigation.NavTtsListener;
import com.didi.navi.outer.navigation.NavTtsText;
import com.didi.navi.outer.navigation.NavigationGlobal;
import com.didi.navi.outer.navigation.NavigationState;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.TrafficForPushListener;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one engine per instance, but writes static globals such as NavigationState.naviMode,
 * NavigationGlobal's order id and NaviGlobalConfig.orderInfo. A second instance therefore
 * overwrites what the first one set.
 */
public class DriverControllerBridgeExNewApi {
    /**
     * Way point parameters sent with each route request by doParamGet. They are set by
     * setWayPoints, which converts them from LatLngs, or directly by setWayPointParams, and stop()
     * clears them.
     */
    private List<DriverRouteParamReq.WayPoint> wayPointList;
    /**
     * Last accepted end point. doParamGet copies it into a GpsLocation, and pause4Navigation and
     * resumeAfterNavigation push it back to the engine.
     */
    private LatLng destination;
    /**
     * The uploader singleton captured in initUploadLoc. start() launches it when it is not already
     * running, and destroy() stops it.
     */
    private LocationUploader uploader;
    private OrderInfo orderInfo;
    private String traceId;
    /**
     * Only setStartDestinationPosition stores this. modifyDestination and updateDestination pass
     * their start point straight to the engine without storing it, so later requests and the
     * resume path still use this older value.
     */
    private GpsLocation startPosition;
    /**
     * A final list that is refilled in place by updateOdPoints. getOdPoints hands out this same
     * instance, so callers see later clears and refills.
     */
    private final List<OdPointInfo> odPoints = new ArrayList<>();
    private MapView mapView = null;
    private INavigation navigation = null;
    private Context context = null;
    private SearchRouteListener searchRouteCallback = null;
    private SearchOffRouteListener offRouteCallback = null;
    private NavigationListener navigationListener = null;
    private DriverConfig driverConfig = null;

    /**
     * Combined with sctxed to choose the value getNaviState reports.
     */
    private boolean isPassNavi = false;
    /**
     * True while the tracking flow owns the engine. start() and the resume path set it, while
     * pause4Navigation and stop() clear it. It makes start() return early on a second call and
     * decides which layout startLightNavi picks.
     */
    private boolean sctxed = false;
    /**
     * Set by modifyDestination and updateDestination. If the next route result arrives while not
     * tracking, startLightNavi then uses layout 1 once and clears the flag. start() and the resume
     * path also reset it before calculateRoute(0).
     */
    private boolean reroute = false;
    /**
     * Counters for logLocation and logStatus, which log only one call out of every ten.
     */
    private int logCounter = 0;
    private int statusLogCounter = 0;
    /**
     * Volatile so that a value written by setBackground is visible to whichever thread builds the
     * driver status snapshot.
     */
    private volatile boolean isBackground = false;
    /**
     * setNaviMode uses the default pair (centre 0.5, 0.5) for every mode other than 1, and
     * onArriveDestination restores it in mode 3. The "light" pair (0.5, 0.75) is applied only when
     * setNaviMode gets mode 1.
     */
    private float defaultCenterY = 0.5f;
    private float defaultCenterX = 0.5f;
    private float lightNaviCenterY = 0.75f;
    private float lightNaviCenterX = 0.5f;
    /**
     * Latched by the first onArriveDestination and cleared only by startLightNavi. While set, it
     * unlocks updateDefaultPosition in onLocationChanged, keeps pause4Navigation from reattaching
     * the downloader and makes startSctxNavi refuse.
     */
    private boolean arrived = false;
    private boolean skipDefaultPosition = false;
    /**
     * First route of the last successful search. resumeAfterNavigation restarts it when the engine
     * has no current route, and stop() clears it.
     */
    private NavRoute lastRoute = null;
    private NavTtsListener ttsListener = null;

    /**
     * Registered with the engine once per initNavigationCallbacks. Because it reads ttsListener on
     * every event, the listener can be swapped or set to null at any time without registering
     * again.
     */
    private NavTtsListener ttsProxy = new NavTtsListener() {
        @Override
        public void onTtsInit() {
            if (ttsListener != null) {
                ttsListener.onTtsInit();
            }
        }

        @Override
        public void onSpeak(NavTtsText text) {
            // Only texts with ttsType 1 are forwarded, and all others are dropped. The
            // short-circuit means text is only dereferenced when a listener exists.
            if (ttsListener != null && text.ttsType == 1) {
                ttsListener.onSpeak(text);
            }
        }
    };

    /**
     * Besides forwarding to searchRouteCallback, this proxy starts light navigation itself.
     * start() also calls onFinishToSearch directly with cached routes, so a cached route and a
     * fresh search take the same path.
     */
    private INavigation.SearchRouteCallback searchRouteProxy = new INavigation.SearchRouteCallback() {
        @Override
        public void onBeginToSearch() {
            ShareTrackLog.log("searchRoute onBeginToSearch out");
            if (searchRouteCallback != null) {
                ShareTrackLog.log("searchRoute onBeginToSearch in");
                searchRouteCallback.onBeginToSearch();
            }
        }

        @Override
        public void onFinishToSearch(ArrayList<NavRoute> routes, String error) {
            if (searchRouteCallback != null) {
                searchRouteCallback.onFinishToSearch(routes, error);
            }
            // A null or empty result is only logged. Navigation keeps running and lastRoute keeps
            // its previous value.
            if (routes != null && routes.size() > 0) {
                // Any running navigation is stopped first, and the first route is stored as
                // lastRoute so resumeAfterNavigation can restart it later.
                navigation.stopNavi();
                lastRoute = routes.get(0);
                startLightNavi(lastRoute);
                return;
            }
            ShareTrackLog.log("driver searchRoute onFinishToSearch error");
        }

        // A failed retry is not passed on to searchRouteCallback.
        @Override
        public void onSearchRetryFail() {}
    };

    /**
     * Each event is logged, then forwarded to offRouteCallback when one is set. Parallel-road
     * results and empty passenger-sync results are only logged, never forwarded.
     */
    private INavigation.SearchOffRouteCallback searchOffRouteProxy = new INavigation.SearchOffRouteCallback() {
        @Override
        public void onBeginToSearch(int type) {
            ShareTrackLog.log("searchOffRoute onBeginToSearch out");
            if (offRouteCallback != null) {
                ShareTrackLog.log("searchOffRoute onBeginToSearch in");
                offRouteCallback.onBeginToSearch(type);
            }
        }

        @Override
        public void onFinishToSearch(ArrayList<NavRoute> routes, String error, boolean success) {
            ShareTrackLog.log("searchOffRoute onFinishToSearch out");
            if (offRouteCallback != null) {
                ShareTrackLog.log("searchOffRoute onFinishToSearch in");
                offRouteCallback.onFinishToSearch(routes, error, success);
            }
        }

        @Override
        public void onOffRouteRetryFail() {
            ShareTrackLog.log("searchOffRoute onOffRouteRetryFail out");
            if (offRouteCallback != null) {
                ShareTrackLog.log("searchOffRoute onOffRouteRetryFail in");
                offRouteCallback.onOffRouteRetryFail();
            }
        }

        @Override
        public void onNavigationFence() {
            ShareTrackLog.log("searchOffRoute onNavigationFence");
            if (offRouteCallback != null) {
                offRouteCallback.onNavigationFence();
            }
        }

        @Override
        public void onFinishParallelRoad(ArrayList<NavRoute> routes, String error) {
            ShareTrackLog.log("searchOffRoute onFinishParallelRoad");
        }

        @Override
        public void onFinishPassengerSyncRoute(ArrayList<NavRoute> routes, String error) {
            ShareTrackLog.log("searchOffRoute onFinishPassengerSyncRoud");
            if (offRouteCallback != null) {
                offRouteCallback.onFinishPassengerSyncRoute(routes, error);
            }
        }

        @Override
        public void onPassengerSyncRouteNoResult() {
            ShareTrackLog.log("searchOffRoute onFinishPassengerSyncRoud");
        }

        @Override
        public void onOffRouteRequestTimeOut() {
            ShareTrackLog.log("searchOffRoute onOffRouteRequestTimeOut out");
            if (offRouteCallback != null) {
                ShareTrackLog.log("searchOffRoute onOffRouteRequestTimeOut in");
                offRouteCallback.onOffRouteRequestTimeOut();
            }
        }
    };

    /**
     * The engine calls doParamGet to build a route request and doRouteGet with the raw response
     * bytes.
     */
    private RouteDownloader routeDownloader = new RouteDownloader() {
        @Override
        public void doRouteGet(byte[] data) throws Exception {
            ShareTrackLog.log("Downloader-doRouteGet");
            // OD points are cleared before parsing. A parse failure or a null response therefore
            // leaves the list empty rather than holding the previous route's points.
            updateOdPoints(null);
            DriverOrderRouteRes res;
            try {
                // The response is decoded as a Wire protobuf. Any decode exception is logged and
                // swallowed, so it never reaches the engine despite the throws clause.
                res = new Wire().parseFrom(data, DriverOrderRouteRes.class);
            } catch (Exception e) {
                ShareTrackLog.logWithArgs("driver-mDownloader-doRouteGet-Exception2, ",
                        new Object[]{e.toString()});
                return;
            }
            if (res == null) {
                ShareTrackLog.log("driver-mDownloader-doRouteGet- null == res");
                return;
            }
            // A null or empty odPoints field in the response leaves the list cleared, because
            // updateOdPoints clears on empty input.
            updateOdPoints(res.odPoints);
        }

        @Override
        public DriverRouteParamReq doParamGet() {
            // i stays 0 and is the order stage sent when orderInfo is null.
            int i = 0;
            ShareTrackLog.log("Downloader-doParamGet");
            GpsLocation endPoint;
            if (destination != null) {
                endPoint = new GpsLocation();
                endPoint.latitude = destination.latitude;
                endPoint.longitude = destination.longitude;
            } else {
                endPoint = null;
            }
            DriverRouteParamReq.Builder paramBuilder = new DriverRouteParamReq.Builder();
            // With no driverConfig, the request asks for autoStartNavi false and an empty engine
            // name. A config built by setDriverConfig always carries autoStartNavi, so unboxing it
            // is fine there.
            paramBuilder.autoStartNavi(driverConfig == null ? false : driverConfig.autoStartNavi.booleanValue())
                    .defaultNaviEngine(driverConfig == null ? "" : driverConfig.defaultNaviEngine)
                    .bizType(Integer.valueOf(MapGlobalParams.getInstance().getBizType()))
                    .didiVersion(MapGlobalParams.getInstance().getDidiVersion())
                    .driverId(String.valueOf(MapGlobalParams.getInstance().getDriverId()))
                    .startPoint(startPosition)
                    .endPoint(endPoint).offRoute(false)
                    .orderId(orderInfo != null ? orderInfo.getOrderId() : "")
                    .orderStage(Integer.valueOf(orderInfo != null ? orderInfo.getOrderStage() : i))
                    .phoneNum(MapGlobalParams.getInstance().getPhoneNum())
                    .token(MapGlobalParams.getInstance().getToken())
                    .travelId(MapGlobalParams.getInstance().getTravelId())
                    .wayPoints(wayPointList)
                    .traceId(traceId)
                    .naviState(getNaviState());
            return paramBuilder.build();
        }
    };

    /**
     * Most engine events are forwarded unchanged to navigationListener when one is set. Arrival is
     * also handled locally, the events from onLocationMatched onward are dropped, and
     * isInterceptEnabled reports false.
     */
    private INavigation.NaviCallback naviCallback = new INavigation.NaviCallback() {
        @Override
        public void onArriveDestination(NavArrivedEventBackInfo info) {
            // Arrival is handled only once until startLightNavi clears the flag, so a repeated
            // arrival callback neither reaches the listener again nor calls the engine twice.
            if (arrived) {
                return;
            }
            arrived = true;
            if (navigationListener != null) {
                navigationListener.onArriveDestination(info);
            }
            // The map centre is reset to the default proportions only when
            // NavigationState.naviMode is 3 and a map exists.
            if (mapView != null && mapView.getMap() != null && NavigationState.naviMode == 3) {
                ShareTrackLog.log("navigationer onArriveDestination setMapScreenCenterProportion 2d");
                mapView.getMap().setMapScreenCenterProportion(defaultCenterX, defaultCenterY);
            }
            // The route is removed from the map before the engine is told of the arrival. Both
            // happen even without a listener.
            navigation.removeFromMap();
            navigation.arriveDestination();
        }

        @Override
        public void onTrafficEventIds(int type, long[] ids) {
            if (navigationListener != null) {
                navigationListener.onTrafficEventIds(type, ids);
            }
        }

        @Override
        public void onSetDistanceToNextEvent(int distance) {
            if (navigationListener != null) {
                navigationListener.onSetDistanceToNextEvent(distance);
            }
        }

        @Override
        public void onDistanceChanged(int distance) {
            if (navigationListener != null) {
                navigationListener.onDistanceChanged(distance);
            }
        }

        @Override
        public void onRoadNameChanged(String name) {
            if (navigationListener != null) {
                navigationListener.onRoadNameChanged(name);
            }
        }

        @Override
        public void onGpsStatusChanged(boolean enabled) {
            if (navigationListener != null) {
                navigationListener.onGpsStatusChanged(enabled);
            }
        }

        @Override
        public void onOffRouteChanged(boolean offRoute) {
            if (navigationListener != null) {
                navigationListener.onOffRouteChanged(offRoute);
            }
        }

        @Override
        public void onStartNavi() {
            if (navigationListener != null) {
                navigationListener.onStartNavi();
            }
        }

        @Override
        public void onStopNavi() {
            if (navigationListener != null) {
                navigationListener.onStopNavi();
            }
        }

        @Override
        public void onRecalculateRoute() {
            if (navigationListener != null) {
                navigationListener.onRecalculateRoute();
            }
        }

        @Override
        public void onUpdateRouteProgress(int first, int second, long value) {
            if (navigationListener != null) {
                navigationListener.onUpdateRouteProgress(first, second, value);
            }
        }

        @Override
        public void onMapModeChanged(boolean enabled) {
            if (navigationListener != null) {
                navigationListener.onMapModeChanged(enabled);
            }
        }

        @Override
        public void onHideLaneInfo() {
            if (navigationListener != null) {
                navigationListener.onHideLaneInfo();
            }
        }

        @Override
        public void onSpeedChanged(int speed) {
            if (navigationListener != null) {
                navigationListener.onSpeedChanged(speed);
            }
        }

        @Override
        public void onShowLaneInfo(String text, ArrayList<NavLaneInfo> lanes) {
            if (navigationListener != null) {
                navigationListener.onShowLaneInfo(text, lanes);
            }
        }

        @Override
        public void onShowEnlargedMap(String text, Drawable drawable) {
            if (navigationListener != null) {
                navigationListener.onShowEnlargedMap(text, drawable);
            }
        }

        @Override
        public void onShowTurnIcon(String text, Drawable drawable, int value) {
            if (navigationListener != null) {
                navigationListener.onShowTurnIcon(text, drawable, value);
            }
        }

        @Override
        public void onShowHighwayInfo(String text, NavHighwayInfo highwayInfo) {
            if (navigationListener != null) {
                navigationListener.onShowHighwayInfo(text,
                        highwayInfo);
            }
        }

        @Override
        public void onHideHighwayInfo() {
            if (navigationListener != null) {
                navigationListener.onHideHighwayInfo();
            }
        }

        @Override
        public void onHideEnlargedMap() {
            if (navigationListener != null) {
                navigationListener.onHideEnlargedMap();
            }
        }

        @Override
        public void onShowSign(String text, NavSignInfo signInfo,
                NavSignDetail signDetail) {
            if (navigationListener != null) {
                navigationListener.onShowSign(text,
                        signInfo, signDetail);
            }
        }

        @Override
        public void onHideSign() {
            if (navigationListener != null) {
                navigationListener.onHideSign();
            }
        }

        @Override
        public void onTimeChanged(int time) {
            if (navigationListener != null) {
                navigationListener.onTimeChanged(time);
            }
        }

        @Override
        public void onShowTrafficPoints(ArrayList<Integer> indexes, ArrayList<LatLng> points) {
            if (navigationListener != null) {
                navigationListener.onShowTrafficPoints(indexes, points);
            }
        }

        @Override
        public void onHideTrafficPoints() {
            if (navigationListener != null) {
                navigationListener.onHideTrafficPoints();
            }
        }

        @Override
        public void onGpsLost() {
            if (navigationListener != null) {
                navigationListener.onGpsLost();
            }
        }

        @Override
        public void onShowServiceArea(NavServiceArea serviceArea) {
            if (navigationListener != null) {
                navigationListener.onShowServiceArea(serviceArea);
            }
        }

        @Override
        public void onHideServiceArea() {
            if (navigationListener != null) {
                navigationListener.onHideServiceArea();
            }
        }

        @Override
        public void onCarPositionChanged(LatLng position) {
            if (navigationListener != null) {
                navigationListener.onCarPositionChanged(position);
            }
        }

        @Override
        public void onHideCamera() {
            if (navigationListener != null) {
                navigationListener.onHideCamera();
            }
        }

        @Override
        public void onNextRoadName(String name) {
            if (navigationListener != null) {
                navigationListener.onNextRoadName(name);
            }
        }

        @Override
        public void onTtsText(String text) {
            if (navigationListener != null) {
                navigationListener.onTtsText(text);
            }
        }

        @Override
        public void onArrivePassPoint(String text, NavArrivedEventBackInfo info) {
            if (navigationListener != null) {
                navigationListener.onArrivePassPoint(text, info);
            }
        }

        @Override
        public void onNightModeChanged(boolean enabled) {
            if (navigationListener != null) {
                navigationListener.onNightModeChanged(enabled);
            }
        }

        @Override
        public void onRouteRefreshed() {
            if (navigationListener != null) {
                navigationListener.onRouteRefreshed();
            }
        }

        @Override
        public void onTunnelChanged(boolean enabled) {
            if (navigationListener != null) {
                navigationListener.onTunnelChanged(enabled);
            }
        }

        @Override
        public void onElevatedChanged(boolean enabled) {
            if (navigationListener != null) {
                navigationListener.onElevatedChanged(enabled);
            }
        }

        @Override
        public void onRouteIdChanged(String routeId) {
            if (navigationListener != null) {
                navigationListener.onRouteIdChanged(routeId);
            }
        }

        @Override
        public void onShowToast(String text) {
            if (navigationListener != null) {
                navigationListener.onShowToast(text);
            }
        }

        @Override
        public void onSegmentProgress(int first, int second, float value) {
            if (navigationListener != null) {
                navigationListener.onSegmentProgress(first, second, value);
            }
        }

        @Override
        public void onTrafficResult(NavigationTrafficResult result) {
            if (navigationListener != null) {
                navigationListener.onTrafficResult(result);
            }
        }

        @Override
        public void onShowRoutePoints(String text, List<LatLng> points) {
            if (navigationListener != null) {
                navigationListener.onShowRoutePoints(text, points);
            }
        }

        @Override
        public void onParallelRoadChanged(boolean enabled) {
            if (navigationListener != null) {
                navigationListener.onParallelRoadChanged(enabled);
            }
        }

        @Override
        public void onNaviError(int code, String message) {
            if (navigationListener != null) {
                navigationListener.onNaviError(code, message);
            }
        }

        @Override
        public void onSetTrafficEvent(List<Long> list) {
            if (navigationListener != null) {
                navigationListener.onSetTrafficEvent(list);
            }
        }

        // The following events are accepted but not passed on to navigationListener.
        @Override
        public void onLocationMatched(boolean matched) {}

        @Override
        public void onGpsRecovered() {}

        @Override
        public void onPassPointName(String name) {}

        @Override
        public void onRouteVisible(boolean visible) {}

        @Override
        public void onHideTurnIcon() {}

        @Override
        public void onHideToast() {}

        @Override
        public void onNaviPause() {}

        @Override
        public boolean isInterceptEnabled() {
            return false;
        }

        @Override
        public void onNaviResume() {}

        @Override
        public void onVoiceMuted(boolean muted) {}

        @Override
        public void onRouteCleared() {}

        @Override
        public void onMapRefreshed() {}

        @Override
        public void onSpeedInfo(NavSpeedInfo info) {}

        @Override
        public void onParallelRoadInfo(ParallelRoadInfo info) {}

        @Override
        public void onDestinationName(String first, String second) {}

        @Override
        public void onRouteDeviated() {}

        @Override
        public void onExitNavi() {}
    };

    /**
     * Order matters here. initUploadLoc runs before navigation is assigned, so the status
     * provider's null check covers that window. mapView is stored before initNavigationCallbacks
     * hands it to the engine. A null mapView is recorded as a diagnostic but does not stop
     * construction.
     */
    public DriverControllerBridgeExNewApi(Context context, MapView mapView) {
        this.context = context;
        ContextHolder.init(context);
        initUploadLoc();
        this.mapView = mapView;
        // The engine's application context is a static global set before the engine is created, so
        // the most recently constructed instance's context is the one in effect.
        NavigationGlobal.applicationContext = this.context.getApplicationContext();
        navigation = NavigationFactory.createNavigation(this.context);
        initNavigationCallbacks();
        // Options are fixed before first use: camera markers, auto day/night and auto scale are
        // off, the route line and TTS are on, the zoom level is 10 and the vehicle type is "car".
        INavigation.NavigationOption option = new INavigation.NavigationOption();
        option.setAutoDayNight(false);
        option.setShowCamera(false);
        option.setUseDefaultRes(true);
        option.setAutoScale(false);
        option.setShowRouteLine(true);
        option.setNaviZoomLevel(10);
        option.setTtsEnabled(true);
        option.setVehicleType("car");
        navigation.setOption(option);
        navigation.setMJOEnable(false);
        if (mapView == null) {
            NavUserDataManager.getInstance()
                    .record(NavUserDataManager.SctxDriverParam.init, "driver init mapview = null");
        }
    }

    /**
     * Only read when the status snapshot and its log are built, where it selects Background or
     * Active.
     */
    public void setBackground(boolean isBackground) {
        this.isBackground = isBackground;
    }

    public void setUploadListener(UploadListener listener) {
        LocationUploader.getInstance().setUploadListener(listener);
    }

    // Supplies the driver status that the uploader sends periodically.
    private void initUploadLoc() {
        (uploader = LocationUploader.getInstance()).setDriverStatusProvider(new DriverStatusProvider() {
            // Builds one status snapshot per call. It returns null, and sends nothing for that
            // round, when the engine or its matched route info is missing. A missing matched
            // position is only logged, and the point is built without coordinates.
            @Override
            public DriverStatus getDriverStatus() {
                INavigation currentNavigation = navigation;
                int i = 0;
                if (currentNavigation == null) {
                    ShareTrackLog.log("DriverControllerBridgeExNewApi - initUploadLoc - mController is null");
                    return null;
                }
                MapGlobalParams params = MapGlobalParams.getInstance();
                DriverStatus.Builder statusBuilder = new DriverStatus.Builder();
                statusBuilder.driverID = params.getDriverId();
                statusBuilder.bizType = params.getBizType();
                statusBuilder.travelID = params.getTravelId();
                if (orderInfo != null) {
                    statusBuilder.orderID = orderInfo.getOrderId();
                }
                // Mode 5 maps to LightNavi and mode 1 to FullNavi, and any other value maps to
                // Others. printParamLog uses the same split for its strings.
                if (NavigationState.naviMode == 5) {
                    statusBuilder.AppPage = enumAppPage.LightNavi;
                } else if (NavigationState.naviMode == 1) {
                    statusBuilder.AppPage = enumAppPage.FullNavi;
                } else {
                    statusBuilder.AppPage = enumAppPage.Others;
                }
                if (isBackground) {
                    statusBuilder.AppState = enumAppState.Background;
                } else {
                    statusBuilder.AppState = enumAppState.Active;
                }
                VisitorInfo.Builder visitorBuilder = new VisitorInfo.Builder();
                visitorBuilder.didiVersion = params.getDidiVersion();
                visitorBuilder.imei = NavigationGlobal.getImei();
                visitorBuilder.token = params.getToken();
                visitorBuilder.phoneNum = params.getPhoneNum();
                visitorBuilder.OS = enumOSType.Android;
                // Milliseconds are converted to whole seconds by integer division, so 12345678 ms
                // becomes 12345 s. The same value is passed to printParamLog, so the log matches
                // what is sent.
                visitorBuilder.timeStampSec = System.currentTimeMillis() / 1000L;
                statusBuilder.visitorInfo = visitorBuilder.build();
                MatchedRouteInfo matchedRouteInfo = navigation.getMatchedRouteInfo();
                if (matchedRouteInfo == null) {
                    ShareTrackLog.log("DriverControllerBridgeExNewApi - initUploadLoc - matchedRouteInfo is null");
                    return null;
                }
                AdsorbLocInfo.Builder adsorbBuilder = new AdsorbLocInfo.Builder();
                DriverLoc.Builder locBuilder = new DriverLoc.Builder();
                locBuilder.direction = (int) matchedRouteInfo.getDirection();
                DoublePoint.Builder pointBuilder = new DoublePoint.Builder();
                LatLng pos = matchedRouteInfo.getPos();
                if (pos != null) {
                    // Coordinates are narrowed to float for the message, which keeps roughly seven
                    // significant digits.
                    pointBuilder.lat = (float) pos.latitude;
                    pointBuilder.lng = (float) pos.longitude;
                } else {
                    ShareTrackLog.log("DriverControllerBridgeExNewApi - initUploadLoc - matchedRouteInfo.getPos() is null");
                }
                // Speed is truncated to an int. The single matched timestamp fills both timestamp
                // and gpsTimestamp, and the source is always reported as GPS.
                pointBuilder.speed = (int) matchedRouteInfo.getSpeed();
                pointBuilder.accuracy = (double) matchedRouteInfo.getAccuracy();
                pointBuilder.timestamp = matchedRouteInfo.getTimestamp();
                pointBuilder.gpsTimestamp = matchedRouteInfo.getTimestamp();
                pointBuilder.gpsSource = LocationSource.GPS;
                locBuilder.point = pointBuilder.build();
                adsorbBuilder.loc = locBuilder.build();
                adsorbBuilder.routeID = Long.valueOf(matchedRouteInfo.getRouteId());
                adsorbBuilder.geoIndex = matchedRouteInfo.getGeoIndex();
                adsorbBuilder.geoDistanceM = matchedRouteInfo.getGeoDistance();
                adsorbBuilder.linkID = Long.valueOf(matchedRouteInfo.getLinkId());
                adsorbBuilder.mapVersion = "";
                // A geo index of -1 from the engine is reported as abnormal scene 1, and any other
                // index as 0.
                if (matchedRouteInfo.getGeoIndex() == -1) {
                    statusBuilder.abnormalScene = 1;
                } else {
                    statusBuilder.abnormalScene = 0;
                }
                statusBuilder.AdsorbLocInfo = adsorbBuilder.build();
                // There is one ETA and one EDA per way point index, in order, followed by a final
                // total entry. With two way points, each list has three entries.
                List<LatLng> wayPoints = navigation.getWayPoints();
                List<Integer> etas = new ArrayList<>();
                List<Integer> edas = new ArrayList<>();
                if (wayPoints != null && wayPoints.size() > 0) {
                    for (; i < wayPoints.size(); i++) {
                        int remainingTime = navigation.getRemainingTime(i);
                        int remainingDistance = navigation.getRemainingDistance(i);
                        etas.add(Integer.valueOf(remainingTime));
                        edas.add(Integer.valueOf(remainingDistance));
                    }
                }
                // -1 asks for the values up to the destination
                etas.add(Integer.valueOf(navigation.getRemainingTime(-1)));
                edas.add(Integer.valueOf(navigation.getRemainingDistance(-1)));
                statusBuilder.ETAs = etas;
                statusBuilder.EDAs = edas;
                // Logs a readable copy of the values just placed in the snapshot.
                printParamLog(visitorBuilder.timeStampSec.longValue(), etas, edas,
                        matchedRouteInfo);
                return statusBuilder.build();
            }
        });
    }

    /**
     * Rebuilds the same values into an UploadDriverLocParam only to log its toString. Nothing
     * built here is uploaded.
     */
    private void printParamLog(long timeStampSec, List<Integer> etas, List<Integer> edas,
            MatchedRouteInfo routeInfo) {
        MapGlobalParams params = MapGlobalParams.getInstance();
        LatLng pos = routeInfo.getPos();
        UploadDriverLocParam.Builder paramBuilder = new UploadDriverLocParam.Builder();
        paramBuilder.accuracy(routeInfo.getAccuracy())
                .didiVersion(params.getDidiVersion())
                .bizType(params.getBizType())
                .direction(routeInfo.getDirection())
                .driverId(params.getDriverId())
                .phoneNum(params.getPhoneNum())
                .geoDistance(routeInfo.getGeoDistance())
                .geoIndex(routeInfo.getGeoIndex())
                .etas(etas).edas(edas).locationSource("gps")
                .imei(NavigationGlobal.getImei())
                .routeId(routeInfo.getRouteId())
                .speed(routeInfo.getSpeed()).timeStampSec(timeStampSec)
                .timestamp(routeInfo.getTimestamp())
                .timestamp(routeInfo.getTimestamp())
                .linkId(routeInfo.getLinkId());
        if (NavigationState.naviMode == 5) {
            paramBuilder.appPage("light_navi");
        } else if (NavigationState.naviMode == 1) {
            paramBuilder.appPage("full_navi");
        } else {
            paramBuilder.appPage("others_navi");
        }
        if (isBackground) {
            paramBuilder.appState("Background");
        } else {
            paramBuilder.appState("Active");
        }
        if (routeInfo.getGeoIndex() == -1) {
            paramBuilder.abnormalScene(1);
        } else {
            paramBuilder.abnormalScene(0);
        }
        // Latitude and longitude are omitted from the log when the matched position is null.
        if (pos != null) {
            paramBuilder.latitude(routeInfo.getPos().latitude)
                    .longitude(routeInfo.getPos().longitude);
        }
        ShareTrackLog.log("DriverControllerBridgeExNewApi - printParamLog - UploadDriverLocParam:"
                + paramBuilder.build().toString());
    }

    /**
     * Takes effect in the next route request built by doParamGet.
     */
    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /**
     * Registers the map view, downloader and all three proxies on the engine, and clears its
     * dynamic route listener. resumeAfterNavigation calls this again, which restores these
     * registrations whatever was set on the engine in between.
     */
    private void initNavigationCallbacks() {
        navigation.setMapView(mapView);
        navigation.setRouteDownloader(routeDownloader);
        navigation.setNaviCallback(naviCallback);
        navigation.setSearchOffRouteCallback(searchOffRouteProxy);
        navigation.setSearchRouteCallbck(searchRouteProxy);
        navigation.setTtsListener(ttsProxy);
        navigation.setDynamicRouteListener(null);
    }

    /**
     * The three listener fields are read on every event, so they can be replaced at any time.
     * Passing null stops forwarding for that kind of event.
     */
    public void setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    public void setSearchRouteListener(SearchRouteListener searchRouteCallback) {
        this.searchRouteCallback = searchRouteCallback;
    }

    public void setSearchOffRouteListener(SearchOffRouteListener offRouteCallback) {
        this.offRouteCallback = offRouteCallback;
    }

    public void setNavigationLineMargin(int left, int right, int top, int bottom) {
        ShareTrackLog.log("driver setNavigationLineMargin left:"
                + left + " right:" + right + " top:" + top + " bom:" + bottom);
        INavigation currentNavigation = this.navigation;
        if (currentNavigation != null) {
            currentNavigation.setNavigationLineMargin(left, right, top, bottom);
        }
    }

    /**
     * The engine's option object is changed in place and then passed back through setOption so the
     * engine applies it.
     */
    public void setUseDefaultRes(boolean isUseDefaultRes) {
        ShareTrackLog.log("driver setUseDefaultRes isUseDefaultRes:"
                + isUseDefaultRes);
        INavigation currentNavigation = this.navigation;
        if (currentNavigation != null) {
            currentNavigation.getOption().setUseDefaultRes(isUseDefaultRes);
            INavigation optionTarget = this.navigation;
            optionTarget.setOption(optionTarget.getOption());
        }
    }

    public void setMarkerOverlayVisible(boolean visible) {
        ShareTrackLog.log("driver setMarkerOvelayVisible visible:"
                + visible);
    }

    /**
     * Both points are required. If either is null, a diagnostic is recorded and nothing changes.
     * If there is no engine, it returns without storing anything. A zero latitude or longitude is
     * recorded as a diagnostic but still accepted.
     */
    public synchronized void setStartDestinationPosition(GpsLocation startPosition,
            LatLng destination) {
        if (startPosition != null && destination != null) {
            if (navigation == null) {
                return;
            }
            if (startPosition != null && (startPosition.getLatitude() == 0.0
                    || startPosition.getLongitude() == 0.0)) {
                NavUserDataManager.getInstance()
                        .record(NavUserDataManager.SctxDriverParam.setStartEnd,
                        "driver setStartDestinationPosition start getLatitude="
                        + startPosition.getLatitude() + ",getLongitude="
                        + startPosition.getLongitude());
            }
            if (destination != null
                    && (destination.latitude == 0.0 || destination.longitude == 0.0)) {
                NavUserDataManager.getInstance()
                        .record(NavUserDataManager.SctxDriverParam.setStartEnd,
                        "driver setStartDestinationPosition start latitude=" + destination.latitude
                        + ",longitude=" + destination.longitude);
            }
            ShareTrackLog.log("driver setStartDestinationPosition start:"
                    + startPosition.latitude + ","
                    + startPosition.longitude + "dest:" + destination.latitude
                    + "," + destination.longitude);
            // The stored copies feed doParamGet and the pause and resume paths, and the engine
            // gets the same values right away.
            this.startPosition = startPosition;
            navigation.setStartPosition(startPosition);
            this.destination = destination;
            navigation.setDestinationPosition(destination);
            return;
        }
        NavUserDataManager.getInstance()
                .record(NavUserDataManager.SctxDriverParam.setStartEnd,
                "driver setStartDestinationPosition start or end = null");
    }

    /**
     * Keeps two forms of the same points: converted parameters for route requests and the raw
     * LatLngs for the engine. It expects the engine to exist.
     */
    public synchronized void setWayPoints(List<LatLng> list) {
        wayPointList = WayPointConverter.toWayPointParams(list);
        navigation.setWayPoints(list);
    }

    public boolean isSctxed() {
        return sctxed;
    }

    /**
     * Runs only with an order that has a non-empty id and only while not already tracking.
     * Otherwise it just logs and records. It flattens the camera, locks rotation, sets naviMode 4
     * and the global order info, then either reuses cached routes or requests a route. The
     * uploader is started in both cases.
     */
    public synchronized void start() {
        if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getOrderId())) {
            if (sctxed) {
                return;
            }
            if (navigation == null) {
                return;
            }
            resetCamera(false);
            setRotateGestureEnabled(false);
            NavigationState.naviMode = 4;
            NavigationGlobal.setOrderId(orderInfo.getOrderId());
            NaviGlobalConfig.orderInfo = new NavOrderInfo(orderInfo.getOrderId(),
                    Integer.toString(MapGlobalParams.getInstance()
                    .getBizType()), orderInfo.getOrderStage());
            // sctxed is set before routing so that startLightNavi, reached through the proxy,
            // picks layout 5.
            sctxed = true;
            NaviRouteProvider routeProvider = NaviRouteProviderFactory.getProvider(context);
            if (routeProvider != null) {
                // The provider returned must be a DDNaviRouteProviderImpl, or the cast throws
                // ClassCastException.
                ArrayList<NavRoute> currentRoutes = ((DDNaviRouteProviderImpl) routeProvider)
                        .getCurrentRoutes(orderInfo.getOrderId());
                if (currentRoutes != null && currentRoutes.size() > 0) {
                    // Cached routes go through the same proxy as a fresh search, so the listener
                    // is notified and light navigation starts without a network request.
                    searchRouteProxy.onFinishToSearch(currentRoutes, "");
                    if (uploader != null && !uploader.isRunning()) {
                        uploader.startUpload();
                    }
                    return;
                }
            }
            // reroute is cleared so that an earlier destination change cannot make this search use
            // layout 1.
            reroute = false;
            navigation.calculateRoute(0);
            if (uploader != null && !uploader.isRunning()) {
                uploader.startUpload();
            }
            return;
        }
        ShareTrackLog.log("driver start orderId is empty");
        NavUserDataManager.getInstance()
                .record(NavUserDataManager.SctxDriverParam.start, "driver start orderid = null");
    }

    /**
     * Clearing arrived lets the new route report its own arrival. Layout 1 is used once when a
     * destination change happened while not tracking, and layout 5 otherwise.
     */
    private void startLightNavi(NavRoute route) {
        if (navigation != null) {
            ShareTrackLog.log("driver searchRoute onFinishToSearch start light navi");
            arrived = false;
            navigation.startNavi(route);
            if (reroute && !sctxed) {
                navigation.fullScreen2D(1);
                reroute = false;
            } else {
                navigation.fullScreen2D(5);
            }
        }
    }

    /**
     * A null callback is ignored, so the engine keeps whatever traffic push listener it already
     * had.
     */
    public void setTrafficForPushListener(PushTrafficCallback callback) {
        INavigation currentNavigation = this.navigation;
        if (currentNavigation != null && callback != null) {
            currentNavigation.setTrafficForPushListener(new TrafficForPushListener() {
                @Override
                public boolean onTrafficForPush(long id, byte[] data) {
                    return callback.onPushTraffic(id, data);
                }
            });
        }
    }

    public void setTrafficDataForPush(byte[] data) {
        INavigation currentNavigation = this.navigation;
        if (currentNavigation != null) {
            currentNavigation.setTrafficDataForPush(data);
        }
    }

    /**
     * Silently ignored unless both points are non-null and all four coordinates are non-zero. For
     * example, a destination latitude of 0.0 returns with no change. Only the destination is
     * stored. The start point goes to the engine alone before navigation is stopped and
     * calculateRoute(2) runs.
     */
    public synchronized void modifyDestination(GpsLocation start,
            LatLng destination) {
        if (destination != null && start != null) {
            if (destination.latitude != 0.0 && destination.longitude != 0.0) {
                if (start.latitude != 0.0
                        && start.longitude != 0.0) {
                    if (navigation != null) {
                        // Marks the coming route result as a reroute for startLightNavi's layout
                        // choice.
                        reroute = true;
                        ShareTrackLog.log("driver modifyDestination:"
                                + start.latitude + ","
                                + start.longitude + "dest:"
                                + destination.latitude + "," + destination.longitude);
                        this.destination = destination;
                        navigation.setStartPosition(start);
                        navigation.setDestinationPosition(destination);
                        navigation.stopNavi();
                        navigation.calculateRoute(2);
                    }
                    return;
                }
                return;
            }
            return;
        }
    }

    /**
     * Same checks and steps as modifyDestination, but it requests calculateRoute(4). Its log line
     * reuses the modifyDestination text.
     */
    public synchronized void updateDestination(GpsLocation start,
            LatLng destination) {
        if (destination != null && start != null) {
            if (destination.latitude != 0.0 && destination.longitude != 0.0) {
                if (start.latitude != 0.0
                        && start.longitude != 0.0) {
                    if (navigation != null) {
                        reroute = true;
                        ShareTrackLog.log("driver modifyDestination:"
                                + start.latitude + ","
                                + start.longitude + "dest:"
                                + destination.latitude + "," + destination.longitude);
                        this.destination = destination;
                        navigation.setStartPosition(start);
                        navigation.setDestinationPosition(destination);
                        navigation.stopNavi();
                        navigation.calculateRoute(4);
                    }
                    return;
                }
                return;
            }
            return;
        }
    }

    /**
     * Requests calculateRoute(3) without touching reroute, the stored points or navigation state.
     */
    public synchronized void recalculateRoute() {
        if (navigation != null) {
            navigation.calculateRoute(3);
        }
    }

    /**
     * Destroys the engine but keeps the field, so later calls still reach the same engine object.
     * It resets tracking state and od points but leaves arrived and the uploader as they are.
     * destroy() is the method that also stops the uploader.
     */
    public synchronized void stop() {
        if (navigation != null) {
            ShareTrackLog.log("driver stop");
            navigation.onDestroy();
        }
        sctxed = false;
        setRotateGestureEnabled(true);
        wayPointList = null;
        updateOdPoints(null);
        lastRoute = null;
    }

    /**
     * A non-empty list replaces the contents while holding the list's own lock. A null or empty
     * list clears it. Each OdPoint is converted: a missing order id becomes 0, a missing type
     * becomes 0 and a missing point becomes null.
     */
    private void updateOdPoints(List<OdPoint> list) {
        if (list != null && list.size() > 0) {
            List<OdPointInfo> points = odPoints;
            if (points != null) {
                synchronized (points) {
                    odPoints.clear();
                    for (OdPoint point : list) {
                        OdPointInfo info = new OdPointInfo();
                        info.orderId = point.orderId == null ? 0L
                                : point.orderId.longValue();
                        info.odType = point.odType == null ? 0
                                : point.odType.intValue();
                        // lat and lng are unboxed as floats into a common-model LatLng, so a point
                        // that is present is expected to carry both.
                        info.point = point.point == null ? null
                                : new com.didi.common.map.model.LatLng(point.point.lat.floatValue(),
                                point.point.lng.floatValue());
                        odPoints.add(info);
                    }
                    return;
                }
            }
        }
        List<OdPointInfo> points = odPoints;
        if (points != null) {
            points.clear();
        }
    }

    /**
     * Switches from tracking to full navigation, and only when tracking is active. It leaves
     * tracking, sets mode 1 (3D, centre at 0.75), re-sends the stored start and destination,
     * reattaches the downloader unless already arrived, and applies layout 1. startSctxNavi calls
     * this before returning the current route.
     */
    public synchronized void pause4Navigation() {
        ShareTrackLog.log("driver pause4Navigation");
        if (!sctxed) {
            ShareTrackLog.log("driver pause4Navigation return when mIsSctxed=false !!!");
            return;
        }
        setRotateGestureEnabled(true);
        sctxed = false;
        setNaviMode(1);
        navigation.setStartPosition(startPosition);
        navigation.setDestinationPosition(destination);
        if (!arrived) {
            navigation.setRouteDownloader(routeDownloader);
            ShareTrackLog.log("driver pause4Navigation-4: set mDownloader to manager");
        }
        navigation.fullScreen2D(1);
    }

    /**
     * Reverses pause4Navigation. If still tracking, it acts only when arrived in mode 5, finishing
     * the arrival and registering the callbacks again. Otherwise it restores the flat camera and
     * the callbacks. When not arrived and no route is active, it restarts lastRoute or, failing
     * that, recalculates from the stored points, which needs a non-null orderInfo. It then applies
     * layout 5 and resumes tracking.
     */
    public synchronized void resumeAfterNavigation() {
        ShareTrackLog.log("driver resumeAfterNavigation");
        if (sctxed) {
            ShareTrackLog.log("driver resumeAfterNavigation return when mIsSctxed is true");
            if (arrived && NavigationState.naviMode == 5) {
                navigation.arriveDestination();
                navigation.removeFromMap();
                initNavigationCallbacks();
                navigation.fullScreen2D(5);
            }
        } else {
            setRotateGestureEnabled(false);
            resetCamera(true);
            initNavigationCallbacks();
            // Reaches the restart or recalculate step only when the engine has no current route
            // and no arrival was latched.
            if (!arrived && navigation.getCurrentRoute() == null) {
                if (lastRoute != null) {
                    navigation.startNavi(lastRoute);
                } else {
                    reroute = false;
                    NavigationGlobal.setOrderId(orderInfo.getOrderId());
                    NaviGlobalConfig.orderInfo = new NavOrderInfo(orderInfo.getOrderId(),
                            Integer.toString(MapGlobalParams.getInstance()
                            .getBizType()), orderInfo.getOrderStage());
                    navigation.setStartPosition(startPosition);
                    navigation.setDestinationPosition(destination);
                    navigation.calculateRoute(0);
                }
            }
            navigation.fullScreen2D(5);
            sctxed = true;
            // Even after resuming, an arrival recorded globally by the engine is finished here.
            if (NavigationGlobal.isNavArrivedDest()) {
                navigation.arriveDestination();
                ShareTrackLog.log("driver resumeAfterNavigation-2: NavigationGlobal.isNavArrivedDest() is true");
            }
        }
    }

    /**
     * Zoom gestures are always enabled, and only rotation follows the argument. Without a map or
     * UI settings, nothing happens.
     */
    private void setRotateGestureEnabled(boolean enabled) {
        MapView view = mapView;
        if (view != null && view.getMap() != null) {
            UiSettings uiSettings = mapView.getMap()
                    .getUiSettings();
            if (uiSettings != null) {
                uiSettings.setZoomGesturesEnabled(true);
                uiSettings.setRotateGesturesEnabled(enabled);
            }
        }
    }

    // Resets tilt and bearing; without a map, optionally leaves 3D mode instead.
    private void resetCamera(boolean fallbackTo2D) {
        MapView view = mapView;
        if (view != null && view.getMap() != null) {
            DidiMap map = mapView.getMap();
            CameraPosition position = map.getCameraPosition();
            // Keeps the camera target and zoom and sets both angle values to 0.
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(position.target,
                    position.zoom, 0.0F, 0.0F)));
        } else if (fallbackTo2D) {
            navigation.set3D(false);
        }
    }

    /**
     * Builds a stack trace from a throwaway Exception and logs one frame per line under the resume
     * tag.
     */
    private void logStackTrace() {
        Exception e = new Exception("stack trace for debug hwi");
        StringBuilder builder = new StringBuilder();
        StackTraceElement[] stackTrace = e.getStackTrace();
        for (int i = 0; i < stackTrace.length; i++) {
            builder.append(stackTrace[i].toString() + "\n ");
        }
        ShareTrackLog.log("driver resumeAfterNavigation-2 \n "
                + builder.toString());
    }

    /**
     * Hands the light-navigation route over to full navigation. It requires tracking to be active,
     * a current route whose id is not "0", and no arrival. It pauses tracking and returns a
     * one-element list holding that route. If any condition fails, it returns null and changes
     * nothing.
     */
    public synchronized ArrayList<NavRoute> startSctxNavi() {
        ShareTrackLog.log("driver startSctxNavi-1: light navi to normal navi");
        if (sctxed && navigation.getCurrentRoute() != null
                && !"0".equals(navigation.getCurrentRoute().getRouteId())
                && !arrived) {
            pause4Navigation();
            ArrayList<NavRoute> routes = new ArrayList<>();
            routes.add(navigation.getCurrentRoute());
            return routes;
        }
        return null;
    }

    /**
     * Returns false whenever no engine exists, whatever the flag holds.
     */
    public boolean isArrived() {
        if (navigation != null) {
            return arrived;
        }
        return false;
    }

    /**
     * Expects a non-null location. The position is only forwarded to the engine as its default
     * position after arrival while tracking, and only when skipDefaultPosition is off.
     */
    public synchronized void onLocationChanged(GpsLocation location, int errorCode,
            String reason) {
        logLocation("driver onLocationChanged mIsSctxed: true lat:"
                + location.getLatitude() + " lon:"
                + location.getLongitude() + " "
                + location.getAccuracy());
        if (sctxed && arrived && !skipDefaultPosition) {
            navigation.updateDefaultPosition(new LatLng(location.getLatitude(),
                    location.getLongitude()),
                    location.getDirection());
        }
    }

    // Logs only every tenth call.
    private void logLocation(String message) {
        // The counter starts at 0, so calls 1, 11, 21 and so on are logged. Each logged call
        // resets the counter to 1, and the next nine calls only count up to 10.
        int counter = logCounter;
        if (counter % 10 == 0) {
            ShareTrackLog.logWithFlag(message,
                    Boolean.valueOf(true));
            logCounter = 1;
            return;
        }
        logCounter = counter + 1;
    }

    // Logs only every tenth call.
    private void logStatus(String message) {
        // Same throttle as logLocation with its own counter, so status and location logs are
        // counted independently.
        int counter = this.statusLogCounter;
        if (counter % 10 == 0) {
            ShareTrackLog.logWithFlag(message,
                    Boolean.valueOf(true));
            this.statusLogCounter = 1;
            return;
        }
        this.statusLogCounter = counter + 1;
    }

    public synchronized void onStatusUpdate(String provider, int status, String description) {
        logStatus("driver onStatusUpdate mIsSctxed:" + sctxed + " provider:" + provider
                + " status:" + status + "description" + description);
    }

    /**
     * The engine receives null as its second argument.
     */
    public void setCarMarkerBitmap(BitmapDescriptor bitmap) {
        INavigation currentNavigation = this.navigation;
        if (currentNavigation != null) {
            currentNavigation.setCarMarkerBitmap(bitmap, null);
        }
    }

    /**
     * Changes the option object in place, then re-applies it so the engine picks up the new route
     * style.
     */
    public void setRouteStyle(int style) {
        INavigation currentNavigation = this.navigation;
        if (currentNavigation != null) {
            currentNavigation.getOption().setRouteStyle(style);
            INavigation optionTarget = this.navigation;
            optionTarget.setOption(optionTarget.getOption());
        }
    }

    /**
     * Returns 0 when no engine exists.
     */
    public int getRecentlyPassedIndex() {
        INavigation currentNavigation = this.navigation;
        if (currentNavigation != null) {
            return currentNavigation.getRecentlyPassedIndex();
        }
        return 0;
    }

    /**
     * Applies full-screen 2D layout 2, the layout used to show the whole route.
     */
    public void showFullRoute() {
        INavigation currentNavigation = this.navigation;
        if (currentNavigation != null) {
            currentNavigation.fullScreen2D(2);
        }
    }

    /**
     * The three zoomToLeftRoute overloads differ only in the elements passed (none by default) and
     * the padding passed (-1 unless given).
     */
    public void zoomToLeftRoute(List<LatLng> points) {
        INavigation currentNavigation = this.navigation;
        if (currentNavigation != null) {
            currentNavigation.zoomToLeftRoute(points, null, -1);
        }
    }

    public void zoomToLeftRouteWithElements(List<LatLng> points, List<MapElement> elements) {
        INavigation currentNavigation = this.navigation;
        if (currentNavigation != null) {
            currentNavigation.zoomToLeftRoute(points, elements, -1);
        }
    }

    public void zoomToLeftRouteWithPadding(List<LatLng> points, List<MapElement> elements, int padding) {
        INavigation currentNavigation = this.navigation;
        if (currentNavigation != null) {
            currentNavigation.zoomToLeftRoute(points, elements, padding);
        }
    }

    /**
     * Always replaces the stored config. A null type becomes an empty engine name. The new values
     * are used by the next doParamGet.
     */
    public void setDriverConfig(boolean autoStartNavi, DriverNavType type) {
        DriverConfig config = this.driverConfig;
        String engine = null;
        if (config != null) {
            this.driverConfig = null;
        }
        if (type != null) {
            engine = type.toString();
        }
        this.driverConfig = new DriverConfig.Builder().autoStartNavi(autoStartNavi)
                .defaultNaviEngine(engine == null ? "" : engine).build();
    }

    /**
     * Returns 0 when no engine exists. getTotalRemainingTime passes index -1, the same value the
     * status snapshot uses for its final entry.
     */
    public int getRemainingTime(int index) {
        INavigation currentNavigation = this.navigation;
        if (currentNavigation != null) {
            return currentNavigation.getRemainingTime(index);
        }
        return 0;
    }

    public int getTotalRemainingTime() {
        INavigation currentNavigation = this.navigation;
        if (currentNavigation != null) {
            return currentNavigation.getRemainingTime(-1);
        }
        return 0;
    }

    public int getRemainingDistance(int index) {
        INavigation currentNavigation = this.navigation;
        if (currentNavigation != null) {
            return currentNavigation.getRemainingDistance(index);
        }
        return 0;
    }

    public void forcePassNext() {
        INavigation currentNavigation = this.navigation;
        if (currentNavigation != null) {
            currentNavigation.forcePassNext();
        }
    }

    /**
     * Returns false without an engine, otherwise the engine's own result.
     */
    public boolean setPassPointNavMode(int mode) {
        INavigation currentNavigation = this.navigation;
        if (currentNavigation != null) {
            return currentNavigation.setPassPointNavMode(mode);
        }
        return false;
    }

    /**
     * Returns the live list, not a copy. Callers that iterate it can synchronize on the list,
     * which is the lock updateOdPoints holds while refilling.
     */
    public List<OdPointInfo> getOdPoints() {
        return odPoints;
    }

    /**
     * Changes the navi state reported in later route requests.
     */
    public void setIsPassNavi(boolean isPassNavi) {
        ShareTrackLog.log("setIsPassNavi = "
                + isPassNavi);
        this.isPassNavi = isPassNavi;
    }

    /**
     * Stops the shared uploader only if it is running, then runs stop() for the rest of the
     * teardown.
     */
    public void destroy() {
        LocationUploader currentUploader = this.uploader;
        if (currentUploader != null && currentUploader.isRunning()) {
            this.uploader.stopUpload();
        }
        stop();
    }

    // 1: normal, 2: sctx, 3: pass-point navi, 4: pass-point navi while sctx
    public int getNaviState() {
        // doParamGet reads this for every route request, so the value reflects the flags at
        // request time. For example, after pause4Navigation clears sctxed, a pass-point driver
        // reports 3.
        if (isPassNavi) {
            if (sctxed) {
                return 4;
            }
            return 3;
        }
        if (sctxed) {
            return 2;
        }
        return 1;
    }

    /**
     * Must be set with a non-empty order id before start(). The status snapshot and each route
     * request read it on every call.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Returns null without an engine.
     */
    public LatLng getCarPosition() {
        INavigation currentNavigation = this.navigation;
        if (currentNavigation == null) {
            return null;
        }
        return currentNavigation.getCarPosition();
    }

    public boolean isMandatoryLocalNav() {
        INavigation currentNavigation = this.navigation;
        return currentNavigation != null && currentNavigation.IsMandatoryLocalNav();
    }

    /**
     * Writes the global NavigationState.naviMode. Mode 1 sets the centre to (0.5, 0.75) and 3D on.
     * Any other mode sets the default centre, animates rotateTo(0, 0) and turns 3D off. For
     * example, setNaviMode(5) gives a centred 2D map.
     */
    public void setNaviMode(int mode) {
        NavigationState.naviMode = mode;
        int currentMode = NavigationState.naviMode;
        boolean fullNavi = true;
        if (currentMode != 1) {
            fullNavi = false;
        }
        MapView view = mapView;
        if (view != null && view.getMap() != null) {
            if (fullNavi) {
                mapView.getMap()
                        .setMapScreenCenterProportion(lightNaviCenterX, lightNaviCenterY);
            } else {
                mapView.getMap()
                        .setMapScreenCenterProportion(defaultCenterX, defaultCenterY);
                mapView.getMap()
                        .animateCamera(CameraUpdateFactory.rotateTo(0.0F,
                        0.0F));
            }
        }
        INavigation currentNavigation = this.navigation;
        if (currentNavigation != null) {
            currentNavigation.set3D(fullNavi);
        }
    }

    /**
     * The reverse of setWayPoints: stores the parameters as given and converts them to LatLngs for
     * the engine when one exists.
     */
    public void setWayPointParams(List<DriverRouteParamReq.WayPoint> wayPointList) {
        this.wayPointList = wayPointList;
        INavigation currentNavigation = this.navigation;
        if (currentNavigation != null) {
            currentNavigation.setWayPoints(WayPointConverter.toLatLngs(wayPointList));
        }
    }

    public void setTtsListener(NavTtsListener ttsListener) {
        this.ttsListener = ttsListener;
    }

    /**
     * When true, onLocationChanged stops feeding post-arrival positions to the engine.
     */
    public void setSkipDefaultPosition(boolean skipDefaultPosition) {
        this.skipDefaultPosition = skipDefaultPosition;
    }

    /**
     * Converts the engine's matched point to the common map model, or returns null without an
     * engine.
     */
    public com.didi.common.map.model.LatLng getMatchedPoint() {
        INavigation currentNavigation = this.navigation;
        if (currentNavigation == null) {
            return null;
        }
        return Converter.convertFromDidiLatLng(currentNavigation.getMatchedPoint());
    }

    public Marker getCarMarker() {
        return null;
    }

    public Line getRouteLine() {
        return null;
    }

    public void setConfigListener(SctxConfig.ConfigListener listener) {}

    public void setDynamicRouteListener(DynamicRouteListener listener) {}
}
