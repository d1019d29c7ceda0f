/*
 * Runs the pickup leg of a driver trip on top of TripPresenter. onStart binds the RouteRequester
 * it is given, opens a tracking session, starts an optional timeout timer and begins fetching
 * passenger locations; onStop undoes each of these and detaches listeners before calling
 * super.onStop. sendPickupAlert decides whether to use the in-app arrive path, a settings switch
 * or an external navigation app, and is reached from onPickupStateChanged and from the event-bus
 * handlers. Passenger tracking follows a start, stop, destroy cycle guarded by the shared
 * hasRouteDrawn flag and passengerLimit. Routes from the fetcher are drawn by passengerRouteDrawer
 * and included in zoomToBestView. Several getters read routeRequester, so they expect onStart to
 * have bound it.
 */
package com.didi.nav.sdk.driver.business.pickup;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.didi.hawiinav.common.utils.OmegaExtParams;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapElement;
import com.didi.map.setting.sdk.NavSettings;
import com.didi.nav.sdk.R;
import com.didi.nav.sdk.common.message.NavMessageCenter;
import com.didi.nav.sdk.common.model.NavMessage;
import com.didi.nav.sdk.common.model.NavRouteInfo;
import com.didi.nav.sdk.common.model.PassengerMarker;
import com.didi.nav.sdk.common.navigation.core.NavigatorView;
import com.didi.nav.sdk.common.util.NavCommonUtils;
import com.didi.nav.sdk.common.util.NavFeatureSwitch;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.common.hundredfiftysevendrruu.ToastUtils;
import com.didi.nav.sdk.driver.data.NavSource;
import com.didi.nav.sdk.driver.data.event.MsgViewEvent;
import com.didi.nav.sdk.driver.data.event.NavDetailEvent;
import com.didi.nav.sdk.driver.data.event.OpenNavEvent;
import com.didi.nav.sdk.driver.data.event.PassengerMultiRoutesEvent;
import com.didi.nav.sdk.driver.order.trip.TripContract;
import com.didi.nav.sdk.driver.order.trip.TripPresenter;
import com.didi.nav.sdk.driver.psglocation.PassengerLocationFetcher;
import com.didi.nav.sdk.driver.psglocation.PassengerLocationFetcherImpl;
import com.didi.nav.sdk.driver.psglocation.PassengerRouteDrawer;
import com.didi.nav.sdk.driver.utils.ArriveChecker;
import com.didi.nav.sdk.driver.utils.DriverSettingFunctions;
import com.didi.nav.sdk.driver.utils.NavOmegaUtils;
import com.didi.nav.sdk.driver.utils.PassengerConfigUtils;
import com.didi.nav.sdk.driver.utils.ThirdPartyNavUtils;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NavRouteItem;
import com.didi.navi.outer.navigation.NavigationConfig;
import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;
import com.didichuxing.map.maprouter.sdk.base.PassengerRoute;
import com.didichuxing.map.maprouter.sdk.base.RouteRequester;
import com.didichuxing.map.maprouter.sdk.base.RouterBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickupBusinessPresenter extends TripPresenter implements PickupContract.Presenter {

    private static final String LOG_TAG = "PickupBusinessPresenter ";
    private PickupView pickupView;
    private PassengerRouteDrawer passengerRouteDrawer;
    private PickupTripModel tripView;
    private RouteRequester routeRequester;
    private PassengerLocationFetcher passengerLocationTask;
    /**
     * Holds the running timeout timer; stays null when the timer is disabled in config, and is
     * reset to null by cancelPickupTimer.
     */
    private CountDownTimer pickupTimer = null;
    /**
     * Stays -1 until onPassengerLimitChanged supplies a value; isPassengerLimitAllowed treats -1
     * as not allowed whenever a positive configured limit exists.
     */
    private int passengerLimit = -1;


    public PickupBusinessPresenter(TripContract.View view, String name, int model) {
        super(view, name, model);
        // The view must be a PickupView, otherwise the cast throws ClassCastException.
        this.pickupView = (PickupView) view;
    }

    @Override
    protected boolean isTripStarted() {
        return true;
    }

    @Override
    public void onStart(RouterBase base) {
        // A base of another type throws ClassCastException; a null base leaves travelId unchanged.
        routeRequester = (RouteRequester) base;
        if (routeRequester != null) {
            travelId = routeRequester.getDriverOrder().travelId;
        }


        OmegaExtParams.setSourcePage(1);
        NavOmegaUtils.startSession(orderId, "pick");
        NavOmegaUtils.trackEnter(orderId);
        //执行父类的onStart
        super.onStart(base);
        // The timer and passenger tracking start only after the superclass start has run.
        startPickupTimer();
        updatePassengerTracking();
        NavLog.i(LOG_TAG, "onStart()");
    }


    @Override
    protected int getNavSourceType() {
        return NavSource.NORMAL_NAV.getValue();
    }

    @Override
    public void onStop() {


        // The tracking session is closed before any teardown so the exit event falls inside it.
        NavOmegaUtils.endSession();
        NavOmegaUtils.trackExit(orderId);


        // Tracking is stopped before it is destroyed; destroy also clears the shared provider and
        // listener fields.
        cancelPickupTimer();
        stopPassengerTracking();
        destroyPassengerTracking();

        if (passengerRouteDrawer != null) {
            passengerRouteDrawer.destroy();
            passengerRouteDrawer = null;
        }

        // Detaching the message listener keeps navigator callbacks from posting messages after
        // stop.
        if (navigator != null) {
            navigator.setOnNavMessageListener((NavigatorView.OnNavMessageListener) null);
        }
        // Clearing the cached model makes getTripView build a new one on the next start.
        tripView = null;

        super.onStop();
        NavLog.i(LOG_TAG, "onStop()");
    }


    @Override
    public void onStateChanged(int state) {
        super.onStateChanged(state);
        // Zoom runs after the superclass has applied the new state.
        zoomToBestView();
        NavOmegaUtils.trackStateChanged();
    }

    @Override
    protected List<DriverRouteParamReq.RoutePoint> getWayPoints() {
        // Pickup routes carry no waypoints.
        return null;
    }

    @Override
    protected boolean isDropOff() {
        return false;
    }

    @Override
    protected int getBusinessType() {
        return 1;
    }

    @Override
    protected void updateMarkers(LatLng currentLatLng, List<NavRouteItem> markerViews) {
        // Car and passenger markers both use z-index 99, the destination 98, and passenger routes
        // are drawn at 97.
        navigator.updateOriginLocation(currentLatLng);

        mapOverlay.updateCarMarker(currentLatLng, 99);

        // Receives null when there are no passengers.
        mapOverlay.updatePassengerMarkers(buildPassengerMarkers());
        if (getDestLatLng() != null) {
            mapOverlay.updateDestMarker(getDestLatLng(), 98);
        }
    }


    @Override
    protected void onRouteUpdated(NavRoute path) {
        if (routeRequester == null || path == null) {
            return;
        }
        // Invalid routes are not forwarded to the requester.
        if (path.isValid()) {
            routeRequester.updateRoute(path.getRouteInfo());
        }
    }

    /**
     * Builds one marker per non-null passenger, so a list of 3 with one null entry gives 2
     * markers; returns null for a null or empty list. Needs routeRequester to be set.
     */
    private List<PassengerMarker> buildPassengerMarkers() {
        List<PassengerInfo> passengers = routeRequester.getPassengers();
        if (passengers == null || passengers.size() <= 0) {
            return null;
        }

        List<PassengerMarker> list = new ArrayList<>();

        for (int i = 0; i < passengers.size(); i++) {
            PassengerInfo passenger = passengers.get(i);
            if (passenger == null) {
                continue;
            }

            PassengerMarker markerView = new PassengerMarker();
            markerView.position = toLatLng(passenger.point);
            markerView.icon = passenger.icon;
            markerView.zIndex = 99;
            list.add(markerView);
        }
        return list;
    }

    @Override
    protected void onPickupStateChanged(boolean isShow) {
        // A show request goes ahead only when the requester is ready or the auto-navigation check
        // passes; a hide request is always forwarded.
        if (isShow) {
            if (isRouteRequesterReady() || isWaitingForPickup()) {
                sendPickupAlert(true);
            }

        } else {
            sendPickupAlert(false);
        }
    }

    private boolean isRouteRequesterReady() {
        // True only when the requester exists and reports ready.
        return !(routeRequester == null || !routeRequester.isReady());
    }

    private boolean isWaitingForPickup() {

        // Needs a context, navigation mode 101 and auto navigation switched on.
        return context != null &&
                NavSettings.getInstance(context).getNavMode() == 101
                && NavSettings.getInstance(context).isAutoNav();
    }

    /**
     * Cases are checked in order and the first match wins: ready requester, finished pickup,
     * passenger on board, then the navigation app chosen in settings.
     */
    private void sendPickupAlert(boolean show) {
        if (isRouteRequesterReady()) {
            notifyArrive(show);
        } else if (isPickupFinished()) {
            DriverSettingFunctions.handleNavSwitch(context, orderId, show, false);
        } else if (isPassengerOnBoard()) {
            notifyArrive(show);
        } else {
            //根据设置中选择的导航应用处理
            String currentFlag = NavSettings.getInstance(context).getNavApp();
            // The forced case and the missing-app case both fall back to the in-app arrive path
            // with a toast and a tracking event.
            if (ThirdPartyNavUtils.isForceDidi(currentFlag)) {
                showForceDidiToast();
                notifyArrive(show);
                NavOmegaUtils.trackForceDidi(orderId, currentFlag);

            } else if (ThirdPartyNavUtils.isNavAppMissing(currentFlag)) {
                showForceDidiToast();
                notifyArrive(show);
                NavOmegaUtils.trackForceDidi(orderId, currentFlag);
            } else {
                // Without route info no external app is opened.
                NavRouteInfo info = getPassengerRouteInfo();
                if (info != null) {
                    ThirdPartyNavUtils.openNavApp(context, currentFlag, info.getLatitude(), info.getLongitude(), show, orderId);
                }
            }
        }
    }

    @Override
    protected void notifyArrive(boolean isShow) {
        // Stops early when there is no requester or ArriveChecker blocks the arrive for this order
        // and travel id.
        if (routeRequester == null) {
            return;
        }
        if (ArriveChecker.shouldBlockArrive(context, routeRequester.getDriverOrder().orderId, routeRequester.getDriverOrder().travelId, true)) {
            return;
        }
        // The arrive event is tracked only when reportAfterRoute is set.
        if (reportAfterRoute) {
            NavOmegaUtils.trackArrive(context, orderId, "1");
        }
        super.notifyArrive(isShow);

        // The requester is reset only after the superclass arrive handling has run.
        routeRequester.reset();
    }

    private void showForceDidiToast() {
        if (context != null) {
            // No message is shown without a context.
            showNavMessage(NavCommonUtils.buildTextMessage(context.getResources().getString(R.string.map_nav_force_to_didi_by_pick)));
        }
    }


    @Override
    protected TripContract.Model getTripView() {
        // Built lazily from the navigator's view, so navigator must be non-null on the first call.
        if (tripView == null) {
            tripView = new PickupTripModel(navigator.getNavView());
        }
        return tripView;
    }

    @Override
    protected LatLng getOriginLatLng() {
        return NavCommonUtils.getCurrentLatLng(context);
    }

    @Override
    protected LatLng getPickupLatLng() {
        return locationOf(routeRequester.getDriverOrder());
    }

    @Override
    protected NaviPoi buildCurrentPoi() {
        NaviPoi poi = new NaviPoi();
        // Only the point is filled in, from the current device location.
        poi.point = getOriginLatLng();
        return poi;
    }

    @Override
    protected NaviPoi buildPickupPoi() {
        return toNaviPoi(routeRequester.getDriverOrder());
    }

    private LatLng getDestLatLng() {
        return locationOf(routeRequester.getDestination());
    }

    @Override
    protected NavRouteInfo getPassengerRouteInfo() {
        return toRouteInfo(routeRequester.getDriverOrder());
    }

    @Override
    protected void initNavigation() {
        // Created here and destroyed in onStop; it shares passengerListProvider with the location
        // fetcher.
        passengerRouteDrawer = new PassengerRouteDrawer(context, passengerListProvider);

        NavigationConfig.setVoiceEnabled(true);

        navigator.setScene(0);
        // Guidance is switched off while the requester is ready.
        navigator.setGuideEnabled(!isRouteRequesterReady());


        navigator.setOnNavMessageListener(new NavigatorView.OnNavMessageListener() {

            @Override
            public void onNavMessage(NavMessage naviMsg) {
                // Messages of type 17 are tracked; the trace id falls back to an empty string
                // without a navigator.
                if (naviMsg != null && naviMsg.getType() == 17) {
                    NavOmegaUtils.trackNavMessage(orderId, navigator == null ? "" : navigator.getTraceId(), naviMsg.getText(), "pickup");
                }
                // While navigating, every message is shown; otherwise only non-null messages of
                // level 1 are shown.
                if (navigator.isNavigating()) {
                    showNavMessage(naviMsg);
                } else {
                    if (naviMsg != null && naviMsg.getLevel() == 1) {
                        showNavMessage(naviMsg);
                    }
                }
            }
        });

        navigator.setOnModeChangeListener(new NavigatorView.OnModeChangeListener() {
            @Override
            public void onModeChanged(boolean isBack) {
                if (passengerRouteDrawer != null) {
                    passengerRouteDrawer.onModeChanged(isBack);
                }
            }
        });
    }

    @Override
    protected void onRoutesPrepared(List<NavRouteItem> routes) {
        // These navigator and NavigationConfig options are reapplied each time routes are
        // prepared.
        navigator.setAutoRebuildPath(true);
        NavigationConfig.setOffRouteReportDisabled(true);
        navigator.setOffRouteLocating(true);


        navigator.updatePickupMode(-1);
        NavigationConfig.setNavOption(NavSettings.getInstance(context).getNavOption());
    }


    @Override
    protected void onArrived(boolean encrypt, GeoPoint point) {
        // The requester is told about the arrival before either branch runs.
        if (routeRequester != null) {
            routeRequester.notifyArrived();
        }
        // With encrypt set, a non-null point is passed on to the driver side; otherwise a finish
        // message is shown.
        if (encrypt) {
            if (point != null) {
                passArriveDestToDriver(point);
            }
        } else {
            showNavMessage(new NavMessage(context.getResources().getString(R.string.nav_finish_text)));
        }
    }

    @Override
    protected void onPassengerLimitChanged(int limit) {
        // Stored first because updatePassengerTracking reads it through isPassengerLimitAllowed.
        passengerLimit = limit;
        if (routeRequester != null) {
            routeRequester.setPassengerLimit(limit);
        }
        updatePassengerTracking();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgViewEvent(MsgViewEvent event) {
        if (pickupView == null) {
            return;
        }

        // A null event hides the message view.
        if (event != null && event.isShow()) {
            pickupView.showMsgView();
        } else {
            pickupView.hideMsgView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPassengerMultiRoutesEvent(PassengerMultiRoutesEvent event) {
        // Events without data are ignored.
        if (event == null || TextUtils.isEmpty(event.getData())) {
            return;
        }

        navigator.setMultiRouteData(event.getData());

        // The feature switch picks a full calculation from the current position to pickup, or a
        // recalculation with the same routeParams.
        if (NavFeatureSwitch.useRouteWithPoi()) {
            navigator.calculateRoute(buildCurrentPoi(), buildPickupPoi(), routeParams);
        } else {
            navigator.recalculateRoute(routeParams);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavDetailEvent(NavDetailEvent event) {
        // A detail event always sends a hide request.
        sendPickupAlert(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenNavEvent(OpenNavEvent event) {
        if (context == null || event == null) {
            return;
        }

        sendPickupAlert(event.isOpen());
    }

    @Override
    protected void showNavMessage(NavMessage info) {
        if (info == null) {
            return;
        }
        // Null messages are dropped before posting.
        NavMessageCenter.post(info);
    }


    @Override
    protected void onRouteAllowed(boolean isAllowed) {
        if (isAllowed) {
            // On allow, success is reported, tracking resumes and hasStarted is set; on refusal,
            // tracking stops and a failure is reported only if routing never started.
            statusReporter.report(true, 2);
            updatePassengerTracking();
            hasStarted = true;
        } else {
            stopPassengerTracking();
            if (!hasStarted) {
                statusReporter.report(false, 1);
            }
        }
    }

    @Override
    protected void zoomToBestView() {
        NavLog.i(LOG_TAG, "zoomToBestView topMargin:" + topMargin + " bottomMargin:" + bottomMargin);
        if (navigator == null) {
            return;
        }

        List<MapElement> routes = new ArrayList<>();
        if (super.mapOverlay != null) {
            MapElement route = mapOverlay.getRouteElement();
            routes.add(route);
        }
        if (passengerRouteDrawer != null) {
            routes.addAll(passengerRouteDrawer.getRouteElements());
        }

        // The first two padding values are fixed at 100; the others come from topMargin and
        // bottomMargin.
        navigator.setPadding(100, 100, topMargin, bottomMargin);
        navigator.zoomToSpan(routes, null, -1);
    }

    private boolean isDidiNavigationReady() {
        // All five checks must pass; the empty checks run before equals so a null mode or switch
        // returns false rather than throwing.
        return PassengerConfigUtils.isArriveCallbackEnabled()
                && !TextUtils.isEmpty(PassengerConfigUtils.getArriveMode())
                && !TextUtils.isEmpty(PassengerConfigUtils.getArriveSwitch())
                && PassengerConfigUtils.getArriveMode().equals("NG")
                && PassengerConfigUtils.getArriveSwitch().equals("1");
    }

    /**
     * Measures the distance from the pickup location to the given point, or to the current
     * location when the point is null. E6 values are divided by 1e6, so 39912345 becomes 39.912345
     * degrees. If the pickup location or the fallback location is missing, the distance stays 0
     * and the check passes. A distance of 80 against an arrive distance of 100 returns true.
     */
    private boolean isDistanceAllowed(GeoPoint geoPoint) {
        int disX = 0;
        LatLng driverLocation = getPickupLatLng();
        if (driverLocation != null) {
            if (geoPoint == null) {//无法获取到传过来的坐标的时候，自己计算
                LatLng selfLoc = NavCommonUtils.getCurrentLatLng(context);
                if (selfLoc != null) {
                    disX = (int) NavCommonUtils.distance(driverLocation.longitude, driverLocation.latitude,
                            selfLoc.longitude, selfLoc.latitude);
                }
            } else {
                disX = (int) NavCommonUtils.distance(driverLocation.longitude, driverLocation.latitude,
                        geoPoint.getLongitudeE6() / 1e6, geoPoint.getLatitudeE6() / 1e6);
            }
        }

        int arriveDistance = PassengerConfigUtils.getArriveDistance();
        boolean allow = disX <= arriveDistance;
        NavLog.i(LOG_TAG, "isDistanceAllow:leftDis=" + disX + ", arrdv_distance=" + arriveDistance + ", " + allow);
        return allow;
    }

    private void passArriveDestToDriver(GeoPoint point) {
        NavLog.i(LOG_TAG, "passArriveDestToDriver: ");
        // Both the config check and the distance check must pass before the requester is told; the
        // toasts appear only when debug toasts are enabled.
        if (context != null && isDidiNavigationReady()
                && isDistanceAllowed(point)) {
            if (PassengerConfigUtils.isDebugToastEnabled()) {
                ToastUtils.show(context, "OKOKOK回调给司机端了");
            }
            NavLog.i(LOG_TAG, "passArriveDestToDriver: to driver");
            routeRequester.passArriveDest(orderId);
        } else {
            NavLog.i(LOG_TAG, "not passArriveDestToDriver: to driver");
            if (PassengerConfigUtils.isDebugToastEnabled()) {
                ToastUtils.show(context, "NONONO没法回调给司机端了");
            }
        }
    }

    private void startPickupTimer() {
        if (PassengerConfigUtils.isPickupTimerEnabled()) {
            // Counts 10 seconds in 1-second ticks; ticks do nothing, and on finish a timeout event
            // records whether the driver confirmed. onStop cancels it, so the event fires only if
            // the presenter stays started for the full 10 seconds.
            pickupTimer = new CountDownTimer(10000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    NavOmegaUtils.trackPickupTimeout("pickup", isDriverConfirmed ?
                            "yes" : "no", orderId);
                }
            }.start();
        }
    }

    private void cancelPickupTimer() {
        if (pickupTimer != null) {
            pickupTimer.cancel();
            pickupTimer = null;
        }
    }

    private void updatePassengerTracking() {
        // Tracking stops when passenger location is disabled or the limit check fails. Otherwise
        // it starts only when hasRouteDrawn is false, so repeated calls do not restart a running
        // fetcher. The fetcher is created once and reused across stop and start.
        if (!PassengerConfigUtils.isPassengerLocationEnabled(routeRequester)
                || !isPassengerLimitAllowed()) {
            stopPassengerTracking();
            return;
        }
        if (!hasRouteDrawn) {
            NavLog.i(LOG_TAG, " startGetPassenger");
            if (passengerLocationTask == null) {
                passengerLocationTask = new PassengerLocationFetcherImpl(context);
                passengerLocationTask.setRouteProvider(passengerListProvider);
                passengerLocationTask.setRequestParams(PassengerConfigUtils.getPassengerRequestParams(routeRequester));
                passengerLocationTask.setOnPassengerRoutesListener(passengerLocationListener);
            }
            passengerLocationTask.start();
            hasRouteDrawn = true;
        }
    }

    private void stopPassengerTracking() {
        if (passengerLocationTask != null) {
            passengerLocationTask.stop();
            NavLog.i(LOG_TAG, "stopGetPassenger ok");
        }
        // Clearing the flag lets the next updatePassengerTracking start the fetcher again.
        hasRouteDrawn = false;
    }

    private void destroyPassengerTracking() {
        if (passengerLocationTask != null) {
            passengerLocationTask.setRouteProvider((PassengerLocationFetcher.PassengerRouteProvider) null);
            // The presenter fields stay null afterwards, so a fetcher created by a later
            // updatePassengerTracking call would be given a null provider and listener.
            passengerListProvider = null;
            passengerLocationTask.setOnPassengerRoutesListener((PassengerLocationFetcher.OnPassengerRoutesListener) null);
            passengerLocationListener = null;
            passengerLocationTask.destroy();
            passengerLocationTask = null;
            NavLog.i(LOG_TAG, "destroyGetPassenger ok");
        }
        hasRouteDrawn = false;
    }

    /**
     * Non-empty results are tracked, then drawn at z-index 97 around the pickup location when the
     * drawer and navigator both exist.
     */
    private PassengerLocationFetcher.OnPassengerRoutesListener passengerLocationListener = new PassengerLocationFetcher.OnPassengerRoutesListener() {

        @Override
        public void onPassengerRoutes(List<PassengerRoute> routes) {
            if (routes != null && routes.size() > 0) {
                PassengerConfigUtils.trackPassengerLocation(routeRequester, "pickup", orderId);
                PassengerConfigUtils.trackPassengerRoute(routeRequester, "pickup", orderId);
                PassengerConfigUtils.trackRoutes(routes, orderId, false);

                if (routes != null && !routes.isEmpty() && passengerRouteDrawer != null&&navigator!=null) {
                    passengerRouteDrawer.drawRoutes(routes, 97,
                            getPickupLatLng(), navigator.getMap(), navigator.isNavigating(), orderId);
                }
            }
        }
    };

    /**
     * Supplies the view's passenger routes to the fetcher and drawer, or null when there is no
     * view.
     */
    private PassengerLocationFetcher.PassengerRouteProvider passengerListProvider = new PassengerLocationFetcher.PassengerRouteProvider() {
        @Override
        public List<PassengerRoute> getPassengerRoutes() {
            if (pickupView != null) {
                return pickupView.getPassengerRoutes();
            }
            return null;
        }
    };

    /**
     * A configured limit of zero or less means no restriction. With a configured limit of 4, a
     * reported limit of -1 gives false, 3 gives true and 5 gives false.
     */
    private boolean isPassengerLimitAllowed() {
        int limit = PassengerConfigUtils.getPassengerLimit();
        if (limit > 0) {
            if (passengerLimit == -1) {
                return false;
            }
            if (passengerLimit > limit) {
                return false;
            }
        }
        return true;
    }


    @Override
    protected String getTravelId() {
        // Returns a fixed value regardless of the travelId field set in onStart.
        return "wait_service";
    }
}
