/*
 * Drives an internal navigator for the driver side of the shared driver-passenger display. The
 * constructor wires that navigator to a route downloader and to proxy listeners, which forward
 * search, off-route, navigation and route events to whatever listeners the caller registers later.
 * The expected order is: set the order info and the start and end points, then call startSctx to
 * begin light navigation. pauseForNavigation and resumeAfterNavigation hand the route and
 * endpoints to and from an external NavigationManager for full navigation. The shared sctxActive
 * flag decides whether start, pause, resume and destination changes proceed, and whether location
 * and status updates reach the navigator. The downloader builds each route request from the
 * current fields and turns the protobuf reply into the od point list.
 */
package com.didi.map.sdk.sharetrack.soso.inner.driver;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.didi.common.navigation.adapter.option.NavOption;
import com.didi.common.navigation.data.DriverNavType;
import com.didi.map.outer.map.CameraUpdateFactory;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.map.NaviMap;
import com.didi.map.outer.map.UiSettings;
import com.didi.map.outer.model.CameraOption;
import com.didi.map.outer.model.CameraPosition;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.RouteSegment;
import com.didi.map.outer.model.TripInfo;
import com.didi.map.sctx.listener.NavigationListener;
import com.didi.map.sctx.listener.OffRouteListener;
import com.didi.map.sctx.listener.SearchRouteListener;
import com.didi.map.sctx.route.RouteDrawCallback;
import com.didi.map.sctx.route.RouteStyle;
import com.didi.map.sdk.maprouter.config.MapRouterConfig;
import com.didi.map.sdk.proto.driver.DriverConfig;
import com.didi.map.sdk.proto.driver.DriverOrderRouteRes;
import com.didi.map.sdk.proto.driver.OdPoint;
import com.didi.map.sdk.sharetrack.common.ContextHolder;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.entity.OrderOdPoint;
import com.didi.map.sdk.sharetrack.log.SctxLogger;
import com.didi.map.sdk.sharetrack.soso.inner.NavUserDataManager;
import com.didi.map.sdk.sharetrack.soso.inner.ViaPointConverter;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.json.RouteDownloader;
import com.didi.navi.outer.navigation.HighlightTextInfo;
import com.didi.navi.outer.navigation.HighwayAnimType;
import com.didi.navi.outer.navigation.HighwayInfo;
import com.didi.navi.outer.navigation.HighwayInstructionInfo;
import com.didi.common.navigation.data.NavLocation;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NaviEvent;
import com.didi.navi.outer.navigation.NaviEventCallback;
import com.didi.navi.outer.navigation.NaviEventListener;
import com.didi.navi.outer.navigation.NavigationConfig;
import com.didi.navi.outer.navigation.NavigationGlobal;
import com.didi.navi.outer.navigation.NavigationManager;
import com.didi.navi.outer.navigation.NavigationOrder;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.RoadConditionInfo;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.List;

public class DriverSctxController {
    /**
     * May be null. Every map operation checks it before use, and the constructor only records a
     * null view; it does not reject it.
     */
    private MapView mapView = null;
    private SctxNavigator navigator = null;
    private Context context = null;
    /**
     * Caller-supplied listeners. The proxy callbacks below read these fields on each event, so a
     * listener set after construction still takes effect.
     */
    private SearchRouteListener searchListener = null;
    private OffRouteListener offRouteListener = null;
    private NavigationListener navListener = null;
    /**
     * Null until setDriverConfig is called. The downloader then sends autoStartNavi false and an
     * empty engine name.
     */
    private DriverConfig driverConfig = null;
    /**
     * Written only by setStartDestination. modifyDestination passes a new start to the navigator
     * without storing it here. This field is what route requests and pauseForNavigation use.
     */
    private NavLocation startLocation;
    /**
     * Written by setStartDestination and modifyDestination. It is read as the end point of route
     * requests and of the handed-over navigation.
     */
    private LatLng destination;
    /**
     * Read only by getNaviState. It does not pause the navigator.
     */
    private boolean pausedFlag = false;
    /**
     * True between startSctx (or resumeAfterNavigation) and stopSctx (or pauseForNavigation).
     * While false, location and status updates are logged but not forwarded.
     */
    private boolean sctxActive = false;
    /**
     * Counters for the one-in-ten log throttling in logLocation and logStatus.
     */
    private int locationLogCount = 0;
    private int statusLogCount = 0;
    private OrderInfo orderInfo;
    private String tag;
    /**
     * Via points in request form, sent with every route request. stopSctx sets this to null.
     */
    private List<DriverRouteParamReq.ViaPoint> routeParamList;
    /**
     * Od points from the latest route reply. This is null, not an empty list, when there are none.
     */
    private List<OrderOdPoint> odPoints;

    /**
     * context must not be null, because its application context is stored globally. Field
     * initializers run before this body, so the proxy listeners and the downloader passed to the
     * navigator below already exist.
     */
    public DriverSctxController(Context context, MapView mapView) {
        this.context = context;
        ContextHolder.init(context);
        this.mapView = mapView;
        NavigationGlobal.context = this.context.getApplicationContext();
        navigator = new SctxNavigator(this.context);
        navigator.setMapView(mapView);
        // The navigator asks this downloader for request parameters and hands it the route bytes.
        // The same object is later shared with a NavigationManager.
        navigator.setRouteDownloader(routeDownloader);
        navigator.setNaviEventListener(routeCallbackProxy);
        navigator.setSearchRouteListener(searchCallback);
        navigator.setOffRouteListener(offRouteCallback);
        navigator.setNavigationListener(naviCallback);

        // The search interval of 10 is set again in startSctx, so it holds even if it was changed
        // in between.
        navigator.setSearchInterval(10);
        navigator.setToken(MapRouterConfig.getInstance().getToken());
        navigator.setMarkerOverlayVisible(false);
        if (mapView == null) {
            NavUserDataManager.getInstance().record(NavUserDataManager.SctxDriverParam.init, "driver init mapview = null");
        }
    }

    public void setNavOption(NavOption navOption) {
        if (navigator != null && navOption != null) {
            navigator.setNavOption(navOption);
        }
    }

    public void onRouteBytes(byte[] bytes) {
        if (navigator != null) {
            navigator.setRouteData(bytes);
        }
    }

    public void setNaviListener(NavigationListener naviListener) {
        this.navListener = naviListener;
    }

    public void setSearchListener(SearchRouteListener searchListener) {
        this.searchListener = searchListener;
    }

    public void setOffRouteListener(OffRouteListener offRouteListener) {
        this.offRouteListener = offRouteListener;
    }

    public void setNavigationLineMargin(int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        SctxLogger.log("driver setNavigationLineMargin left:" + paddingLeft + " right:" + paddingRight + " top:" + paddingTop + " bom:" + paddingBottom);
        if (navigator != null) {
            navigator.setNavigationLineMargin(paddingLeft, paddingRight, paddingTop, paddingBottom);
        }
    }

    public void setUseDefaultRes(boolean isUseDefaultRes) {
        SctxLogger.log("driver setUseDefaultRes isUseDefaultRes:" + isUseDefaultRes);
        if (navigator != null) {
            navigator.setUseDefaultRes(isUseDefaultRes);
        }
    }

    public void setMarkerOverlayVisible(boolean show) {
        SctxLogger.log("driver setMarkerOvelayVisible visible:" + show);
        if (navigator != null) {
            navigator.setMarkerOverlayVisible(show);
        }
    }

    /**
     * 设置司乘同显下的导航起点和终点位置
     */
    public synchronized void setStartDestination(NavLocation startPoint, LatLng endPoint) {
        // A null endpoint leaves both the stored fields and the navigator untouched.
        if (startPoint == null || endPoint == null) {
            NavUserDataManager.getInstance().record(NavUserDataManager.SctxDriverParam.setStartEnd, "driver setStartDestinationPosition start or end = null");
            return;
        }
        if (navigator == null) return;
        // A zero latitude or longitude is only recorded for diagnostics. The point is still
        // accepted and used.
        if (startPoint != null && (startPoint.getLatitude() == 0 || startPoint.getLongitude() == 0)) {
            NavUserDataManager.getInstance().record(NavUserDataManager.SctxDriverParam.setStartEnd, "driver setStartDestinationPosition start getLatitude=" + startPoint.getLatitude() + ",getLongitude=" + startPoint.getLongitude());
        }

        if (endPoint != null && (endPoint.latitude == 0 || endPoint.longitude == 0)) {
            NavUserDataManager.getInstance().record(NavUserDataManager.SctxDriverParam.setStartEnd, "driver setStartDestinationPosition start latitude=" + endPoint.latitude + ",longitude=" + endPoint.longitude);
        }
        SctxLogger.log("driver setStartDestinationPosition start:" + startPoint.latitude + "," + startPoint.longitude + "dest:" + endPoint.latitude + "," + endPoint.longitude);
        // The fields are stored as well as pushed to the navigator, because doParamGet builds
        // later route requests from them.
        startLocation = startPoint;
        navigator.setStartPosition(startPoint);
        destination = endPoint;
        navigator.setDestinationPosition(endPoint);
    }

    /**
     * Keeps two forms of the same points: request-form via points for doParamGet, and the raw
     * LatLng list for the navigator's drawn waypoints.
     */
    public synchronized void setViaPoints(List<LatLng> viaPoints) {
        routeParamList = ViaPointConverter.toViaPoints(viaPoints);
        navigator.setWayPoints(viaPoints);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setNaviEventCallback(NaviEventCallback callback) {
        navigator.setNaviEventCallback(callback);
    }

    public boolean isSctxActive() {
        return sctxActive;
    }

    /// //////////////////////司乘 start///////////////////////////////////////////////////////////////
    public synchronized void startSctx() {
        // setOrderInfo must be called first with a non-empty order id, or nothing starts.
        if (orderInfo == null || TextUtils.isEmpty(orderInfo.getOrderId())) {
            SctxLogger.log("driver start orderId is empty");
            NavUserDataManager.getInstance().record(NavUserDataManager.SctxDriverParam.start, "driver start orderid = null");
            return;
        }
        // A second call while already active is ignored, so the navigator configuration and start
        // run once per session.
        if (sctxActive) {
            return;
        }
        if (navigator == null) return;
        // With a null manager, this only flattens the map camera. If there is no map, nothing
        // happens.
        resetCamera(null);
        // Hides the compass while the shared display is active. Gestures stay enabled.
        setMapOverlayVisible(false);
        // Light navigation setup: no voice, no camera follow, no auto zoom, and no traffic layer,
        // while off-route detection and electronic eyes stay on.
        navigator.setVoiceEnabled(false);
        navigator.setLightNaviEnabled(true);
        navigator.setCameraFollowEnabled(false);
        navigator.setAutoZoomEnabled(false);
        navigator.setOffRouteEnabled(true);
        navigator.setTrafficEnabled(false);
        navigator.setElectronicEyeEnabled(true);
        navigator.setTravelMode("car");
        navigator.setSearchInterval(10);
        // A global scene value. resumeAfterNavigation sets it to 2 instead.
        NavigationConfig.orderScene = 4;

        // The business type is sent as a decimal string, taken from the global router config.
        navigator.setOrder(new NavigationOrder(orderInfo.getOrderId(), Integer.toString(MapRouterConfig.getInstance().getBizType()), orderInfo.getOrderStage()));
        // The flag is set before start, so if start leads to a route request, getNaviState in that
        // request already reports 2 or 4.
        sctxActive = true;
        navigator.start();
    }


    public synchronized void modifyDestination(NavLocation startPoint, LatLng endPoint) {
        // Null or zero-coordinate points are dropped silently, and so is any call made while
        // inactive.
        if (endPoint == null || startPoint == null) return;
        if (endPoint.latitude == 0 || endPoint.longitude == 0) return;
        if (startPoint.latitude == 0 || startPoint.longitude == 0) return;
        if (sctxActive && navigator != null) {
            SctxLogger.log("driver modifyDestination:" + startPoint.latitude + "," + startPoint.longitude + "dest:" + endPoint.latitude + "," + endPoint.longitude);

            // Only the destination is stored. The new start goes to the navigator alone.
            this.destination = endPoint;
            navigator.setStartPosition(startPoint);
            navigator.setDestinationPosition(endPoint);
            // Cancels any pending search and clears the drawn route before starting again, so that
            // the new search with the new endpoints replaces the old route.
            navigator.cancelRouteSearch();
            navigator.clearRoute();
            navigator.start();
        }
    }

    public synchronized void triggerReroute() {
        if (navigator != null) {
            // Unlike most control methods here, this runs whether or not the shared display is
            // active.
            navigator.reroute(3);
        }
    }

    /**
     * Runs even when already inactive, so calling it twice is harmless.
     */
    public synchronized void stopSctx() {
        if (navigator != null) {
            SctxLogger.log("driver stop");
            navigator.stop();
        }

        // Clears the flag and per-order route data. orderInfo, startLocation and destination are
        // kept until they are set again.
        sctxActive = false;
        setMapOverlayVisible(true);
        // clear routeparams
        routeParamList = null;
        updateOdPoints(null);
    }

    /**
     * Request and response handling shared by the navigator and, after a pause or resume, by the
     * NavigationManager. It reads the controller's fields at call time.
     */
    private RouteDownloader routeDownloader = new RouteDownloader() {
        @Override
        public DriverRouteParamReq doParamGet() {
            SctxLogger.log("Downloader-doParamGet");

            NavLocation destinationCoordinate;
            // Only latitude and longitude are copied into the NavLocation. Without a destination,
            // the request carries a null end point.
            if (destination != null) {
                destinationCoordinate = new NavLocation();
                destinationCoordinate.latitude = destination.latitude;
                destinationCoordinate.longitude = destination.longitude;
            } else {
                destinationCoordinate = null;
            }
            // Null inputs fall back to defaults. For example, with no driver config and no order
            // info, the request has autoStartNavi false, engine "", orderId "" and orderStage 0.
            // naviState comes from getNaviState at this moment.
            DriverRouteParamReq.Builder builder = new DriverRouteParamReq.Builder().autoStartNavi(driverConfig == null ? false : driverConfig.autoStartNavi).defaultNaviEngine(driverConfig == null ? "" : driverConfig.defaultNaviEngine).bizType(MapRouterConfig.getInstance().getBizType()).ticket(MapRouterConfig.getInstance().getTicket()).driverId(String.valueOf(MapRouterConfig.getInstance().getDriverId())).startPoint(startLocation).endPoint(destinationCoordinate).orderId(orderInfo != null ? orderInfo.getOrderId() : "").orderStage(orderInfo != null ? orderInfo.getOrderStage() : 0).token(MapRouterConfig.getInstance().getToken()).imei(MapRouterConfig.getInstance().getImei()).sdkVersion(MapRouterConfig.getInstance().getSdkVersion()).viaPoints(routeParamList).tag(tag)
                    .naviState(getNaviState());
            return builder.build();
        }

        @Override
        public void doRouteGet(byte[] bytes) {
            SctxLogger.log("Downloader-doRouteGet");
            // Clearing first means a reply that fails to parse leaves no od points, rather than
            // the previous route's points.
            updateOdPoints(null);
            DriverOrderRouteRes routeRes;
            try {
                // Decodes the protobuf bytes with Wire. On any exception the method logs and
                // returns, and odPoints stays null.
                routeRes = new Wire().parseFrom(bytes, DriverOrderRouteRes.class);
            } catch (Exception e) {
                SctxLogger.log("driver-mDownloader-doRouteGet-Exception2, ", e.toString());
                return;
            }
            if (null == routeRes) {
                SctxLogger.log("driver-mDownloader-doRouteGet- null == res");
                return;
            }
            updateOdPoints(routeRes.odPoints);
        }


    };

    /**
     * A null or empty source sets odPoints to null. Otherwise the existing list is reused, emptied
     * and refilled in source order.
     */
    private void updateOdPoints(List<OdPoint> srcList) {
        if (srcList == null || srcList.size() <= 0) {
            if (odPoints != null) {
                odPoints.clear();
                odPoints = null;
            }
        } else {
            if (odPoints == null) {
                odPoints = new ArrayList<>();
            }
            odPoints.clear();
            for (OdPoint op : srcList) {
                OrderOdPoint odpoint = new OrderOdPoint();
                // A missing orderId or odType becomes 0. A missing point stays null. Other points
                // are converted to the common map LatLng type.
                odpoint.orderId = op.orderId == null ? 0 : op.orderId;
                odpoint.odType = op.odType == null ? 0 : op.odType;
                odpoint.point = op.point == null ? null : new com.didi.common.map.model.LatLng(op.point.lat, op.point.lng);
                odPoints.add(odpoint);
            }
        }

    }

    public synchronized void pauseForNavigation(NavigationManager manager) {
        SctxLogger.log("driver pause4Navigation");
        // Pausing is only meaningful from the active state. A second pause does nothing.
        if (!sctxActive) {
            SctxLogger.log("driver pause4Navigation return when mIsSctxed=false !!!");
            return;
        }
        // The compass is shown before the manager check. With a null manager the method returns
        // with sctxActive still true.
        setMapOverlayVisible(true);
        if (manager == null) {
            NavUserDataManager.getInstance().record(NavUserDataManager.SctxDriverParam.pause4Navi, "driver pause4Navigation TencentNavigationManager = null");
            SctxLogger.log("driver pause4Navigation: manager is null , return");
            return;
        }
        // The flag is cleared first, so location and status updates stop going to the navigator
        // while the manager navigates.
        sctxActive = false;
        // Stops the navigator's own route work before pausing it. The 1 passed to setNaviMode is
        // used as is.
        navigator.cancelRouteSearch();
        navigator.clearRoute();
        navigator.setNaviMode(1);
        navigator.pause();
        // The manager navigates in 3D between the same stored start and destination.
        manager.set3D(true);
        manager.setStartPosition(startLocation);
        manager.setDestinationPosition(destination);
        // The downloader is handed over only when the navigator is not in light navigation.
        if (!navigator.isLightNavi()) {
            manager.setRouteDownloader(routeDownloader);
            SctxLogger.log("driver pause4Navigation-4: set mDownloader to manager");
        }
    }

    public synchronized void resumeAfterNavigation(NavigationManager manager) {
        SctxLogger.log("driver resumeAfterNavigation");
        // Resuming only applies after a pause. If already active, the call returns.
        if (sctxActive) {
            SctxLogger.log("driver resumeAfterNavigation return when mIsSctxed is true");
            return;
        }
        setMapOverlayVisible(false);
        // A null manager is recorded but does not stop the resume. Only the manager-specific steps
        // are skipped.
        if (manager == null) {
            NavUserDataManager.getInstance().record(NavUserDataManager.SctxDriverParam.resume4Sctx, "driver resumeAfterNavigation TencentNavigationManager = null");
        }
        if (manager != null) {
            // Flattens the map camera. Without a map, this turns the manager's 3D mode off
            // instead.
            resetCamera(manager);
            manager.setRouteDownloader(routeDownloader);
        }
        // Scene 2 marks a resume, as opposed to the 4 set by startSctx.
        NavigationConfig.orderScene = 2;
        sctxActive = true;
        // If the global state says the destination was reached during full navigation, the
        // navigator handles the arrival.
        if (NavigationGlobal.isNavArrivedDest()) {
            navigator.handleArrivedDestination();
            SctxLogger.log("driver resumeAfterNavigation-2: NavigationGlobal.isNavArrivedDest() is true");
        }
        // Outside light navigation, the manager's current route becomes both the navigator's
        // current route and its shared route. In light navigation, the shared route is cleared.
        if (!navigator.isLightNavi()) {
            if (manager != null) {
                NavRoute currentRoute = manager.getCurrentRoute();
                navigator.setCurrentRoute(currentRoute);
                navigator.setNaviRouteForSctx(currentRoute);
                SctxLogger.log("driver resumeAfterNavigation-3 : set route form manager");
            }
        } else {
            navigator.setNaviRouteForSctx(null);
            SctxLogger.log("driver resumeAfterNavigation-4 : setNaviRoute4Sctx(null)");
        }
        // Light navigation restarts only when a route id exists and light navigation is not
        // already running.
        if (navigator.getRouteId() != 0L && !navigator.isLightNavi()) {
            navigator.startLightNavi();
            SctxLogger.log("driver resumeAfterNavigation-5 : start light navi");
        }
    }

    /**
     * Forwards route events to the listener set via setRouteListener.
     */
    private NaviEventListener routeCallbackProxy = new NaviEventListener() {
        @Override
        public void onClearEvents() {
            if (routeListener != null) {
                routeListener.onClearEvents();
            }
        }

        @Override
        public void onEvent(NaviEvent event) {
            // Only events of type 1 are passed on. The null check comes first, so with no listener
            // the event is never read.
            if (routeListener != null && event.type == 1) {
                routeListener.onEvent(event);
            }

        }
    };
    /**
     * Tells the caller about the search first, then reacts to its result.
     */
    private SearchRouteListener searchCallback = new SearchRouteListener() {
        @Override
        public void onBeginToSearch() {
            if (searchListener != null) {
                searchListener.onBeginToSearch();
            }
            SctxLogger.log("driver searchRoute onBeginToSearch");
        }

        @Override
        public void onFinishToSearch(ArrayList<NavRoute> naviRouteLines, String responseString) {
            if (searchListener != null) {
                searchListener.onFinishToSearch(naviRouteLines, responseString);
            }
            // A null route list means the search failed, and light navigation is not started. An
            // empty non-null list still starts it.
            if (naviRouteLines == null) {
                SctxLogger.log("driver searchRoute onFinishToSearch error");

                return;
            }

            if (navigator != null) {
                SctxLogger.log("driver searchRoute onFinishToSearch start light navi");
                navigator.startLightNavi();
            }
        }
    };

    /**
     * Logs each off-route callback and passes it to the caller's listener unchanged. It does not
     * change any controller state.
     */
    private OffRouteListener offRouteCallback = new OffRouteListener() {
        @Override
        public void onOffRouteRetryFail() {
            SctxLogger.log("searchOffRoute onOffRouteRetryFail");
            if (offRouteListener != null) {
                offRouteListener.onOffRouteRetryFail();
            }
        }

        @Override
        public void onOffRouteRequestTimeOut() {
            SctxLogger.log("searchOffRoute onOffRouteRequestTimeOut");
            if (offRouteListener != null) {
                offRouteListener.onOffRouteRequestTimeOut();
            }
        }

        @Override
        public void onNavigationFence() {
            SctxLogger.log("searchOffRoute onNavigationFence");
            if (offRouteListener != null) {
                offRouteListener.onNavigationFence();
            }
        }

        @Override
        public void onFinishPassengerSyncRoute(ArrayList<NavRoute> naviRouteLine, String responseString) {
            SctxLogger.log("searchOffRoute onFinishPassengerSyncRoud");
            if (offRouteListener != null) {
                offRouteListener.onFinishPassengerSyncRoute(naviRouteLine, responseString);
            }
        }

        @Override
        public void onBeginToSearch(int responseCode) {
            SctxLogger.log("searchOffRoute onBeginToSearch out");
            if (offRouteListener != null) {
                SctxLogger.log("searchOffRoute onBeginToSearch in");
                offRouteListener.onBeginToSearch(responseCode);
            }
        }

        @Override
        public void onFinishToSearch(ArrayList<NavRoute> naviRouteLines, String responseString, boolean success) {
            SctxLogger.log("searchOffRoute onFinishToSearch out");
            if (offRouteListener != null) {
                SctxLogger.log("searchOffRoute onFinishToSearch in");

                offRouteListener.onFinishToSearch(naviRouteLines, responseString, success);
            }
        }
    };

    /**
     * Passes every navigation callback through unchanged when a caller listener is set. Otherwise
     * the event is dropped. The listener is read per event.
     */
    private NavigationListener naviCallback = new NavigationListener() {
        @Override
        public void onUpdateRoadCondition(RoadConditionInfo placeSearchResult) {
            if (navListener != null) {
                navListener.onUpdateRoadCondition(placeSearchResult);
            }
        }

        @Override
        public void onShowMessage(String address) {
            if (navListener != null) {
                navListener.onShowMessage(address);
            }
        }

        @Override
        public void onOffRoute(boolean isTip) {
            if (navListener != null) {
                navListener.onOffRoute(isTip);
            }
        }

        @Override
        public void onUpdateRemainInfo(int crossNumber, int crossNumExit, long iD) {
            if (navListener != null) {
                navListener.onUpdateRemainInfo(crossNumber, crossNumExit, iD);
            }
        }

        @Override
        public void onUpdateCrossIds(int distance, long[] crossIds) {
            if (navListener != null) {
                navListener.onUpdateCrossIds(distance, crossIds);
            }
        }

        @Override
        public void onUpdateAvoidTraffic(int crossNumber, int crossNumExit, float time) {
            if (navListener != null) {
                navListener.onUpdateAvoidTraffic(crossNumber, crossNumExit, time);
            }
        }

        @Override
        public void onStartNavi() {
            if (navListener != null) {
                navListener.onStartNavi();
            }
        }

        @Override
        public void onStopNavi() {
            if (navListener != null) {
                navListener.onStopNavi();
            }
        }

        @Override
        public void onShowAddress(String address) {
            if (navListener != null) {
                navListener.onShowAddress(address);
            }
        }

        @Override
        public void onRolloutArNavi(boolean isRolloutARNavi) {
            if (navListener != null) {
                navListener.onRolloutArNavi(isRolloutARNavi);
            }
        }

        @Override
        public void onGpsWeak() {
            if (navListener != null) {
                navListener.onGpsWeak();
            }
        }

        @Override
        public void onShowShadow(boolean success) {
            if (navListener != null) {
                navListener.onShowShadow(success);
            }
        }

        @Override
        public void onArrivedEvent(NavArrivedEventBackInfo info) {
            if (navListener != null) {
                navListener.onArrivedEvent(info);
            }
        }

        @Override
        public void onGpsRecovered() {
            if (navListener != null) {
                navListener.onGpsRecovered();
            }
        }

        @Override
        public void onPlayVoice(int voiceType) {
            if (navListener != null) {
                navListener.onPlayVoice(voiceType);
            }
        }

        @Override
        public void onShowHighwayInfo(String infoID, ArrayList<HighwayInfo> highWayInfo) {
            if (navListener != null) {
                navListener.onShowHighwayInfo(infoID, highWayInfo);
            }
        }

        @Override
        public void onShowServiceArea(boolean isShow) {
            if (navListener != null) {
                navListener.onShowServiceArea(isShow);
            }
        }

        @Override
        public void onShowHighlightText(String infoID, HighlightTextInfo highLightTextInfoList) {
            if (navListener != null) {
                navListener.onShowHighlightText(infoID, highLightTextInfoList);
            }
        }

        @Override
        public void onShowHighwayInstruction(String infoID, HighwayInstructionInfo highwayInstructionInfo, HighwayAnimType highWayAnimType) {
            if (navListener != null) {
                navListener.onShowHighwayInstruction(infoID, highwayInstructionInfo, highWayAnimType);
            }
        }

        @Override
        public void onHideHighlightText() {
            if (navListener != null) {
                navListener.onHideHighlightText();
            }
        }

        @Override
        public void onHideEnlargeImage() {
            if (navListener != null) {
                navListener.onHideEnlargeImage();
            }
        }

        @Override
        public void onHideHighwayInfo() {
            if (navListener != null) {
                navListener.onHideHighwayInfo();
            }
        }

        @Override
        public void onSetDistanceToNextEvent(int newDistance) {
            if (navListener != null) {
                navListener.onSetDistanceToNextEvent(newDistance);
            }
        }

        @Override
        public void onHideHighwayInstruction() {
            if (navListener != null) {
                navListener.onHideHighwayInstruction();
            }
        }

        @Override
        public void onUpdateScale(int showScale) {
            if (navListener != null) {
                navListener.onUpdateScale(showScale);
            }
        }

        @Override
        public void onShowHighwayAnim(String infoID, Drawable drawableImg, int highWayAnimType) {
            if (navListener != null) {
                navListener.onShowHighwayAnim(infoID, drawableImg, highWayAnimType);
            }
        }

        @Override
        public void onRouteRefreshed() {
            if (navListener != null) {
                navListener.onRouteRefreshed();
            }

        }

        @Override
        public void onHideTrafficEvent() {
            if (navListener != null) {
                navListener.onHideTrafficEvent();
            }
        }

        @Override
        public void onUpdateCrossPoints(ArrayList<Integer> crossList, ArrayList<LatLng> pointList) {
            if (navListener != null) {
                navListener.onUpdateCrossPoints(crossList, pointList);
            }
        }

        @Override
        public void onHideCrossPoints() {
            if (navListener != null) {
                navListener.onHideCrossPoints();
            }
        }

        @Override
        public void onShowTipMessage(String tipStr) {
            if (navListener != null) {
                navListener.onShowTipMessage(tipStr);
            }

        }

        @Override
        public void onShowEnlargeMap(boolean show) {
            if (navListener != null) {
                navListener.onShowEnlargeMap(show);
            }

        }

        @Override
        public void onShowEnlargeTip(String enlargeTip) {
            if (navListener != null) {
                navListener.onShowEnlargeTip(enlargeTip);
            }

        }

        @Override
        public void onSetTrafficEvent(List<Long> arrayList) {
            if (navListener != null) {
                navListener.onSetTrafficEvent(arrayList);
            }

        }

        @Override
        public void onUpdateMarginLeft(int marginLeft) {
            if (navListener != null) {
                navListener.onUpdateMarginLeft(marginLeft);
            }
        }

        @Override
        public void onStartSearchLocalRoute(boolean isStartToSearchLocalRoute) {
            if (navListener != null) {
                navListener.onStartSearchLocalRoute(isStartToSearchLocalRoute);
            }
        }

        @Override
        public void onUseLocalRoute(boolean usedLocalRoute) {
            if (navListener != null) {
                navListener.onUseLocalRoute(usedLocalRoute);
            }
        }

        @Override
        public void onUpdateMapCenter(LatLng point) {
            if (navListener != null) {
                navListener.onUpdateMapCenter(point);
            }
        }


        @Override
        public void onUpdateTraffic(NavigationTrafficResult result) {
            if (navListener != null) {
                navListener.onUpdateTraffic(result);
            }
        }

        @Override
        public void onShowEnlargeImage(String version, Drawable img) {
            if (navListener != null) {
                navListener.onShowEnlargeImage(version, img);
            }
        }

        @Override
        public void onUpdateCrossPointList(String version, List<LatLng> crossPointList) {
            if (navListener != null) {
                navListener.onUpdateCrossPointList(version, crossPointList);
            }
        }

        @Override
        public void onHideRoadCondition() {
            if (navListener != null) {
                navListener.onHideRoadCondition();
            }

        }

        @Override
        public void onUpdateVersion(String version) {
            if (navListener != null) {
                navListener.onUpdateVersion(version);
            }
        }

        @Override
        public void onArrivedPassPoint(String version, NavArrivedEventBackInfo info) {
            if (navListener != null) {
                navListener.onArrivedPassPoint(version, info);
            }
        }

        @Override
        public void onUpdateArrivedTime(int secTimeForD, String arrivedTimeDesc) {
            if (navListener != null) {
                navListener.onUpdateArrivedTime(secTimeForD, arrivedTimeDesc);
            }
        }
    };

    /**
     * Only the compass follows the flag. All gestures are enabled in both cases.
     */
    private void setMapOverlayVisible(boolean isVisible) {
        // 设置地图相关
        if (mapView != null) {
            if (mapView.getMap() != null) {
                UiSettings uiSettings = mapView.getMap().getUiSettings();
                if (uiSettings != null) {
                    uiSettings.setAllGesturesEnabled(true);
                    uiSettings.setCompassEnabled(isVisible);
                }
            }
        }
    }

    /**
     * Keeps the current target and zoom and sets the two remaining camera values to 0.0. A map
     * view is preferred over the manager.
     */
    private void resetCamera(NavigationManager manager) {
        // 镜头重置
        if (mapView != null && mapView.getMap() != null) {
            NaviMap map = mapView.getMap();
            CameraPosition cameraPosition = map.getCameraPosition();
            CameraPosition newCameraPosition = new CameraPosition(cameraPosition.target, cameraPosition.zoom,
                    0.0f, 0.0f);
            map.moveCamera(CameraUpdateFactory.newCameraPosition(newCameraPosition));
        } else {
            // With no map and no manager, the camera is left as it is.
            if (manager != null) {
                manager.set3D(false);
            }
        }
    }

    /**
     * Captures the current call stack through a new Exception, one frame per line, and logs it
     * under the resume label.
     */
    private void logStackTrace() {
        Exception e = new Exception("stack trace for debug hwi");
        StringBuilder buf = new StringBuilder();
        StackTraceElement[] stacks = e.getStackTrace();
        for (int i = 0; i < stacks.length; i++) {
            buf.append(stacks[i].toString() + "\n ");
        }
        SctxLogger.log("driver resumeAfterNavigation-2 \n "
                + buf.toString());
    }
    /// //////////////////////司乘 end///////////////////////////////////////////////////////////////


    private NaviEventListener routeListener;

    /**
     * This listener receives only what routeCallbackProxy lets through: clear events, and events
     * of type 1.
     */
    public void setRouteListener(NaviEventListener listener) {
        routeListener = listener;
    }

    /**
     * 司机导航开始
     */
    public synchronized ArrayList<NavRoute> startSctxNavi(NavigationManager manager) {

        SctxLogger.log("driver startSctxNavi-1: light navi to normal navi");
        // Switching to full navigation requires the active state, a shared route with a non-zero
        // id, and a navigator outside light navigation. Otherwise it returns null.
        if (!sctxActive || navigator.getSctxRoute() == null || navigator.getRouteId() == 0 || navigator.isLightNavi()) {
            return null;
        }
        if (manager == null) {
            NavUserDataManager.getInstance().record(NavUserDataManager.SctxDriverParam.startSctxNavi, "driver startSctxNavi TencentNavigationManager = null");
            SctxLogger.log("driver startSctxNavi-2: manager == null ,return!!!");


            return null;
        }
        // The pause clears the active flag and gives the manager the endpoints and, when allowed,
        // the downloader. The manager's route task is then resumed before its navigation starts.
        pauseForNavigation(manager);

        manager.resumeCalcuteRouteTaskStatus();

        manager.startNavi();
        // Returns a one-element list holding the navigator's shared route, read after the pause.
        ArrayList<NavRoute> list = new ArrayList<NavRoute>();
        list.add(navigator.getSctxRoute());
        return list;
    }

    public boolean isLightNavi() {
        // Returns false when there is no navigator.
        boolean isLightNavi = false;
        if (null != navigator) {
            isLightNavi = navigator.isLightNavi();
        }
        return isLightNavi;
    }

    public synchronized void onLocationChanged(NavLocation coordinate, int gpsType, String compassStr) {

        // The coordinate is read for the log on every call, so it must not be null even while
        // inactive. The logging is throttled.
        logLocation("driver onLocationChanged mIsSctxed: true lat:"
                + coordinate.getLatitude() + " lon:"
                + coordinate.getLongitude() + " "
                + coordinate.getAccuracy());
        // Locations reach the navigator only while active. During a pause for full navigation,
        // they are dropped here.
        if (sctxActive) {
            navigator.onLocationChanged(coordinate, gpsType, compassStr);
        }
    }

    // 每 10 次只记录一次日志
    private void logLocation(String s) {
        // Logs one call in ten. The count starts at 0, so call 1 logs and sets it to 1. Calls 2 to
        // 10 raise it to 10, so call 11 logs again, then calls 21, 31 and so on.
        if (locationLogCount % 10 == 0) {
            SctxLogger.log(s, true);
            locationLogCount = 1;
        } else {
            locationLogCount++;
        }
    }

    private void logStatus(String s) {
        // The same one-in-ten scheme as logLocation, with its own counter, so location and status
        // logs do not throttle each other.
        if (statusLogCount % 10 == 0) {
            SctxLogger.log(s, true);
            statusLogCount = 1;
        } else {
            statusLogCount++;
        }
    }

    /**
     * The tag parameter is the provider name. It hides the tag field, which this method does not
     * change.
     */
    public synchronized void onStatusUpdate(String tag, int status, String arg1) {
        logStatus("driver onStatusUpdate mIsSctxed:" + sctxActive + " provider:" + tag
                + " status:" + status + "description" + arg1);
        if (sctxActive) {
            navigator.onStatusUpdate(tag, status, arg1);
        }
    }


    /**
     * Null when there is no navigator. Otherwise whatever trip info the navigator currently holds.
     */
    public TripInfo getNaviInfo() {
        if (navigator == null) {
            return null;
        }
        return navigator.getTripInfo();
    }

    public void setCameraConfig(CameraOption config) {
        if (navigator != null) {
            navigator.setCameraOption(config);
        }
    }

    public void setRouteMode(int mode) {
        if (navigator != null) {
            navigator.setRouteMode(mode);
        }
    }
    /**
     * Returns 0 when there is no navigator.
     */
    public int getRouteMode() {
        if (navigator != null) {
            return navigator.getRouteMode();
        }
        return 0;
    }

    public void refreshRoute() {
        if (navigator != null) {
            navigator.refreshRoute();
        }
    }

    public void updateViaPoints(List<LatLng> viaPoints) {
        if (navigator != null) {
            navigator.updateViaPoints(viaPoints);
        }
    }

    public void drawRoute(List<LatLng> points, List<RouteSegment> list) {
        if (navigator != null) {
            navigator.drawRoute(points, list);
        }
    }

    public void drawRoute(List<LatLng> points, List<RouteSegment> list, int routeID) {
        if (navigator != null) {
            navigator.drawRoute(points, list, routeID);
        }
    }

    /**
     * Each call replaces the whole config. A null navType gives an empty engine name. The values
     * are read on the next route request.
     */
    public void setDriverConfig(boolean autoStartNavi, DriverNavType navType) {
        if (driverConfig != null) {
            driverConfig = null;
        }
        String type = navType == null ? null : navType.toString();
        driverConfig = new DriverConfig.Builder().autoStartNavi(autoStartNavi).defaultNaviEngine(type == null ? "" : type).build();
    }

    /**
     * These route getters return 0, or false for availability, when there is no navigator.
     */
    public int getRouteValue(int key) {
        if (navigator != null) {
            return navigator.getRouteValue(key);
        }
        return 0;
    }

    public int getRouteStatus() {
        if (navigator != null) {
            return navigator.getRouteStatus();
        }
        return 0;
    }

    public int getRouteLevel(int index) {
        if (navigator != null) {
            return navigator.getRouteLevel(index);
        }
        return 0;
    }

    public void setZoom(float zoom) {
        if (navigator != null) {
            navigator.setZoom(zoom);
        }
    }

    public void resetRouteLinePadding() {
        if (navigator != null) {
            navigator.resetRouteLinePadding();
        }
    }

    public boolean isRouteAvailable(int index) {
        if (navigator != null) {
            return navigator.isRouteAvailable(index);
        }
        return false;
    }

    /**
     * Returns a neutral scale of 1 when there is no navigator.
     */
    public float getRouteScale(List<LatLng> points, List<RouteSegment> list, int index) {
        if (navigator != null) {
            return navigator.getRouteScale(points, list, index);
        }
        return 1f;
    }

    public void drawRouteWithCallback(List<LatLng> points, List<RouteSegment> list, RouteDrawCallback callback) {
        if (navigator != null) {
            navigator.drawRoute(points, list, callback);
        }
    }

    public void drawRouteWithCallback(List<LatLng> points, List<RouteSegment> list, int routeId, RouteDrawCallback callback) {
        if (navigator != null) {
            navigator.drawRoute(points, list, routeId, callback);
        }
    }

    public void setRouteStyle(RouteStyle style) {
        if (navigator != null) {
            navigator.setRouteStyle(style);
        }
    }

    /**
     * Returns the live list, or null. A later route reply or stopSctx clears and refills or drops
     * it.
     */
    public List<OrderOdPoint> getOdPoints() {
        return odPoints;
    }

    /**
     * Only changes the state reported by getNaviState. The navigator keeps running.
     */
    public void setPaused(boolean paused) {
        pausedFlag = paused;
    }

    /**
     * Same as stopSctx.
     */
    public void stop() {
        stopSctx();
    }

    public void setRouteLineShown(boolean show) {
        if (navigator != null) {
            navigator.setRouteLineShown(show);
        }
    }

    // 1: 未暂停且未开启, 2: 未暂停且已开启, 3: 暂停且未开启, 4: 暂停且已开启
    public int getNaviState() {
        // For example, paused and active gives 4, and not paused and inactive gives 1. The result
        // goes into every route request.
        int naviState;
        if (pausedFlag) {
            naviState = sctxActive ? 4 : 3;

        } else {
            naviState = sctxActive ? 2 : 1;

        }
        return naviState;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }


    /**
     * Null when there is no navigator.
     */
    public LatLng getCurrentPosition() {
        if (navigator == null) {
            return null;
        }
        return navigator.getCurrentPosition();
    }

    public com.didi.common.map.model.Polyline getRoutePolyline() {
        return null;
    }

    public boolean isNavigating() {
        return navigator != null ? navigator.isNavigating() : false;
    }

    /**
     * The reverse of setViaPoints. It stores the request-form points and converts them back to
     * LatLng for the navigator's waypoints.
     */
    public void setRouteParams(List<DriverRouteParamReq.ViaPoint> params) {
        routeParamList = params;
        if (navigator != null) {
            navigator.setWayPoints(ViaPointConverter.toLatLngList(routeParamList));
        }
    }

}
