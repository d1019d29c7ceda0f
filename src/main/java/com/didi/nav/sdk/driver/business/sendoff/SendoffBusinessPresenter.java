/*
 * Runs the driver's send-off trip screen around the SendoffRoute handed to onStart. It keeps the
 * destination POI and route id taken from that route, and decides whether a navigation request
 * runs in-app, through driver settings, or in a third-party map app. Main-thread event-bus
 * handlers react to panel visibility, destination changes by driver or passenger, passenger
 * multi-route JSON, detail requests and open-nav requests, and they re-plan through the navigation
 * object with the shared routeCallback. Navigation callbacks feed progress, arrival and finish
 * back into sendoffRoute and redraw the route markers. onStart must come first, since many methods
 * dereference sendoffRoute without a check; onStop resets state, cancels the pickup timer and
 * drops the view.
 */
package com.didi.nav.sdk.driver.business.sendoff;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.didi.hawiinav.common.utils.OmegaExtParams;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.Overlay;
import com.didi.map.setting.sdk.MapSettings;
import com.didi.mapbizinterface.protobuf.AppPage;
import com.didi.mapbizinterface.state.AppPageReporter;
import com.didi.nav.sdk.R;
import com.didi.nav.sdk.common.message.NavEventSender;
import com.didi.nav.sdk.common.model.NavEvent;
import com.didi.nav.sdk.common.model.RouteDestination;
import com.didi.nav.sdk.common.model.RoutePoint;
import com.didi.nav.sdk.common.navigation.core.NavigationListeners;
import com.didi.nav.sdk.common.utils.NavConfig;
import com.didi.nav.sdk.common.utils.NavMessages;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.driver.data.NavSource;
import com.didi.nav.sdk.driver.data.event.ModifyDestinationByPassengerEvent;
import com.didi.nav.sdk.driver.data.event.ModifyDestinationEvent;
import com.didi.nav.sdk.driver.data.event.NavDetailEvent;
import com.didi.nav.sdk.driver.data.event.OpenNavEvent;
import com.didi.nav.sdk.driver.data.event.PassengerMultiRoutesEvent;
import com.didi.nav.sdk.driver.data.event.ViewEvent;
import com.didi.nav.sdk.driver.order.trip.TripContract;
import com.didi.nav.sdk.driver.utils.DriverConfig;
import com.didi.nav.sdk.driver.utils.DriverSettingFunctions;
import com.didi.nav.sdk.driver.utils.ThirdPartyNavLauncher;
import com.didi.nav.sdk.driver.utils.TripTracker;
import com.didi.nav.sdk.driver.utils.RouteValidator;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NavRouteManager;
import com.didi.navi.outer.navigation.NavWaypoint;
import com.didi.navi.outer.navigation.NavRoute;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.map.maprouter.sdk.base.BaseRoute;
import com.didichuxing.map.maprouter.sdk.base.WayPoint;
import com.didichuxing.map.maprouter.sdk.base.SendoffRoute;
import com.didichuxing.map.maprouter.sdk.base.RouteMapHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendoffBusinessPresenter extends
        com.didi.nav.sdk.driver.order.trip.BaseTripPresenter
        implements SendoffContract.Presenter {

    private static final String TAG = "SendoffBusinessPresenter";

    /**
     * Same object as the constructor's listener, cast to SendoffView; nulled in onStop, which is
     * why onMsgViewEvent checks it before use.
     */
    private SendoffView view;
    /**
     * Set in onStart; getCurrentLatLng, getDestinationLatLng, getRouteLatLng and toRoutePoints
     * dereference it unchecked, so they need onStart to have run.
     */
    private SendoffRoute sendoffRoute = null;
    /**
     * Created lazily on first getLoadingHelper call and dropped in onStop, so a later call after a
     * restart builds a fresh one.
     */
    private LoadingHelper loadingHelper;

    /**
     * Non-null from startPickupTimer until cancelPickupTimer, when pickup tracking is enabled.
     */
    private CountDownTimer pickupTimer = null;

    /**
     * When non-null it overrides the route's own destination in getDestinationPoi and
     * getDestinationRoute; replaced by the destination-modification handlers and cleared in
     * onStop.
     */
    private NaviPoi destinationPoi = null;

    /**
     * The listener must be a SendoffView, or the cast throws ClassCastException.
     */
    public SendoffBusinessPresenter(TripContract.View listener, String tripId, int tripStatus) {
        super(listener, tripId, tripStatus);
        view = (SendoffView) listener;
    }

    @Override
    public void onStart(BaseRoute baseRoute) {
        // Throws ClassCastException for any other BaseRoute subtype, and a null route fails on
        // getDestination.
        sendoffRoute = (SendoffRoute) baseRoute;
        if (sendoffRoute.getDestination() != null) {
            destinationPoi = toNaviPoi(sendoffRoute.getDestination());
            routeId = sendoffRoute.getDestination().routeId;
        }

        OmegaExtParams.setSourcePage(2);
        super.onStart(baseRoute);
        TripTracker.start(tripId, "trip");
        // Marks the page as light navigation; startFullNavigation switches it to full navigation
        // and onRouteFinished switches it back.
        AppPageReporter.getInstance().setPage(4097, AppPage.DRIVER_LIGHT_NAVI);
        startPickupTimer();
        NavLog.d(TAG, "onStart()");
    }

    @Override
    public void onStop() {
        AppPageReporter.getInstance().setPage(4097, AppPage.OTHERS);

        TripTracker.stop();
        cancelPickupTimer();
        MapSettings.getInstance(context).clear();
        destinationPoi = null;
        // routeId is reset to an empty string rather than null.
        routeId = "";
        if (navigation != null) {
            // Detaches the state listener installed in setupCallbacks so it stops forwarding
            // events after the screen stops.
            navigation.setStateListener((NavigationListeners.StateListener) null);
        }
        // Event-bus deliveries that arrive after this point return early in onMsgViewEvent.
        view = null;
        loadingHelper = null;
        super.onStop();
        NavLog.d(TAG, "onStop()");
    }

    @Override
    public void onRouteChanged(int routeId) {
        // After the base handling, the camera is reframed on the new route and the tracker's route
        // data is reset.
        super.onRouteChanged(routeId);
        zoomToBestView();
        TripTracker.resetRoute();
    }

    @Override
    protected void onNavigationToggled(boolean open) {
        if (open) {
            if (isRouteStarted()) {
                startNavigation(true);
            } else if (isMapSettingEnabled()) {
                startNavigation(true);
            }
        } else {
            startNavigation(false);
        }
    }

    @Override
    protected int getNavSource() {
        return NavSource.NORMAL_NAV.getValue();
    }

    /**
     * Order of choice: active navigation or a calculating route goes in-app; else driver-setting
     * navigation; else in-app if configured; else a third-party app chosen by the map type in
     * MapSettings. Example: navigation inactive, not calculating, both flags false, so the
     * external app opens at the destination point and name; if getDestinationRoute is null nothing
     * happens.
     */
    private void startNavigation(boolean isDraw) {
        if (navigation != null && navigation.isActive()) {
            startFullNavigation(isDraw);
        } else if (isRouteStarted()) {
            startFullNavigation(isDraw);
        } else if (useSettingNavigation()) {
            DriverSettingFunctions.openNavigation(context, tripId, isDraw, false);
        } else if (isNavInApp()) {
            startFullNavigation(isDraw);
        } else {
            String mapType = MapSettings.getInstance(context).getMapType();
            RouteDestination destination = getDestinationRoute();
            if (destination != null) {
                ThirdPartyNavLauncher.start(context, mapType,
                        destination.getPoint(),
                        destination.getName(),
                        isDraw, tripId);
            }
        }
    }

    /**
     * True only while sendoffRoute reports it is calculating; setupCallbacks also disables route
     * requests while this holds.
     */
    private boolean isRouteStarted() {
        return sendoffRoute != null && sendoffRoute.isCalculating();
    }


    private void checkContext() {
        Context context = this.context;
    }

    @Override
    protected void onBeforeRouteClear() {
        if (navigation != null) {
            Marker marker = routeOverlay.getDestMarker();
            if (marker != null) {
                marker.setVisible(false);
            }
        }
        super.onBeforeRouteClear();
    }

    @Override
    protected void startFullNavigation(boolean isDraw) {
        if (sendoffRoute == null) {
            return;
        }
        if (sendoffRoute.getDestination() == null || RouteValidator.shouldBlock(context, sendoffRoute.getDestination().tripId, sendoffRoute.getDestination().routeId, true)) {
            return;
        }
        if (shouldReportStart) {
            TripTracker.trackNavStart(context, tripId, "1");
        }
        super.startFullNavigation(isDraw);
        AppPageReporter.getInstance().setPage(4097, AppPage.DRIVER_FULL_NAVI);
        Marker marker = routeOverlay.getDestMarker();
        if (marker != null) {
            marker.setVisible(true);
        }
        sendoffRoute.startNavigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgViewEvent(ViewEvent viewEvent) {
        if (view == null) {
            return;
        }
        if (viewEvent != null && viewEvent.isVisible()) {
            view.showPanel();
        } else {
            view.hidePanel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyDestinationEvent(ModifyDestinationEvent event) {
        if (event != null && event.getRoute() !=null) {
            destinationModified = true;
            RouteDestination route = event.getRoute();
            if (route != null && route.getPoint() != null) {
                routeId = route.getName();
                destinationPoi = destinationToNaviPoi(route);
                bottomBar.setAddress(routeId);
                bottomBar.setStatusText(context.getResources().getString(R.string.nav_wait_normal_route));
                navigation.setRoute(getCurrentLatLng(), route.getPoint(), routeCallback);
            }
            TripTracker.start(tripId, "trip");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyDestinationByPassengerEvent(ModifyDestinationByPassengerEvent event) {
        if (event != null && event.getRoute() != null) {
            destinationModified = true;
            RouteDestination route = event.getRoute();
            if (route != null && route.getPoint() != null) {
                routeId = route.getName();
                destinationPoi = destinationToNaviPoi(route);
                bottomBar.setAddress(routeId);
                bottomBar.setStatusText(context.getResources().getString(R.string.nav_wait_normal_route));
                navigation.setRouteWithCallback(getCurrentLatLng(), route.getPoint(), routeCallback);
            }
            TripTracker.start(tripId, "trip");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPassengerMultiRoutesEvent(PassengerMultiRoutesEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.getRouteJson())) {
                destinationModified = true;
                navigation.setRouteJson(event.getRouteJson());
                if (NavConfig.isMultiRouteEnabled()) {
                    navigation.setRoutePois(getCurrentPoi(), getDestinationPoi(), routeCallback);
                } else {
                    navigation.setRouteCallback(routeCallback);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavDetailEvent(NavDetailEvent event) {
        com.didi.common.map.model.LatLng startLatLng = new com.didi.common.map.model.LatLng(getDestinationLatLng().latitude, getDestinationLatLng().longitude);
        RouteMapHelper.show((FragmentActivity) context, startLatLng, getDestinationRoute().getName(), new RouteMapHelper.Callback() {
            @Override
            public void onDone() {
                startNavigation(false);
            }
        }, 4);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenNavEvent(OpenNavEvent event) {
        if (context != null && event != null) {
            startNavigation(event.isOpen());
        }
    }

    @Override
    protected TripContract.Loader getLoadingHelper() {
        if (loadingHelper == null) {
            loadingHelper = new LoadingHelper(navigation.getMapView());
        }
        return loadingHelper;
    }

    @Override
    protected LatLng getCurrentLatLng() {
        LatLng latLng = NavMessages.fromLocation(DIDILocationManager.getInstance(context).getLastKnownLocation());
        return latLng != null ? latLng : toLatLng(sendoffRoute.getOrigin());
    }

    @Override
    protected LatLng getDestinationLatLng() {
        return toLatLng(sendoffRoute.getDestination());
    }

    @Override
    protected NaviPoi getCurrentPoi() {
        LatLng latLng = getCurrentLatLng();
        if (latLng != null) {
            NaviPoi naviPoi = new NaviPoi();
            naviPoi.point = latLng;
            return naviPoi;
        }
        return null;
    }

    @Override
    protected NaviPoi getDestinationPoi() {
        return destinationPoi != null ? destinationPoi : toNaviPoi(sendoffRoute.getDestination());
    }

    @Override
    protected RouteDestination getDestinationRoute() {
        return destinationPoi != null ? new RouteDestination(destinationPoi.point, destinationPoi.name, destinationPoi.uid) : toRouteDestination(sendoffRoute.getDestination());
    }

    @Override
    protected List<DriverRouteParamReq.RouteParam> getRouteParams() {
        if (sendoffRoute != null) {
            List<WayPoint> stops = sendoffRoute.getWayPoints();
            if (stops != null && stops.size() > 0) {
                List<DriverRouteParamReq.RouteParam> params = new ArrayList<>();
                for (WayPoint stop : stops) {
                    DriverRouteParamReq.RouteParam param = new DriverRouteParamReq.RouteParam();
                    param.point = toPointString(stop.point);
                    param.uid = stop.uid;
                    param.type = stop.type;
                    param.name = stop.name == null ? "" : stop.name;
                    params.add(param);
                }
                return params;
            }
        }
        return null;
    }

    /**
     * Arrival callbacks always report against this first waypoint; null when none exist.
     */
    private WayPoint getFirstStop() {
        if (sendoffRoute != null) {
            List<WayPoint> stops = sendoffRoute.getWayPoints();
            if (stops != null && stops.size() > 0) {
                return stops.get(0);
            }
        }

        return null;
    }

    @Override
    protected void setupCallbacks() {
        NavRouteManager.setNavigating(true);
        navigation.setMode(0);
        navigation.setRouteEnabled(!isRouteStarted());
        navigation.setStateListener(new NavigationListeners.StateListener() {
            @Override
            public void onEvent(NavEvent event) {
                if (event != null && event.getCode() == 17) {
                    TripTracker.trackPassPoint(tripId, navigation == null ? "" : navigation.getRouteId(),
                            event.getPayload(), "send");
                }
                if (navigation.isRouteDrawn()) {
                    handleNavEvent(event);
                } else if (event.getType() == 1) {
                    handleNavEvent(event);
                }
            }
        });
        navigation.setArrivalListener(new NavigationListeners.ArrivalListener() {
            // Arrival, confirmation (true) and cancellation (false) are all reported to
            // sendoffRoute against the first waypoint.
            @Override
            public void onArrived(String status, NavArrivedEventBackInfo info) {
                if (sendoffRoute != null) {
                    sendoffRoute.onArrived(getFirstStop());
                }
            }

            @Override
            public void onConfirm() {
                if (sendoffRoute != null) {
                    sendoffRoute.onArrivalConfirmed(getFirstStop(), true);
                }
            }

            @Override
            public void onCancel() {
                if (sendoffRoute != null) {
                    sendoffRoute.onArrivalConfirmed(getFirstStop(), false);
                }
            }
        });
    }

    @Override
    protected void onWaypointsChanged(List<NavWaypoint> waypoints) {
        NavRouteManager.setFollowing(false);
        navigation.setRouteReady(true);
        navigation.setProgressIndex(-1);
        NavRouteManager.setWaypoints(MapSettings.getInstance(context).getNavOptions());
        navigation.setActive(true);
    }

    @Override
    protected void handleNavEvent(NavEvent event) {
        if (event != null) {
            NavEventSender.post(event);
        }
    }

    @Override
    protected void onCalculationStateChanged(boolean calculating) {
        if (calculating) {
            bottomBar.show(true, 2);
            showRouteLoading();
            hasZoomedToBest = false;
        } else {
            hideRouteLoading();
            if (!hasZoomedToBest) {
                bottomBar.show(false, 1);
            }
        }
    }

    @Override
    protected void zoomToBestView() {
        NavLog.d(TAG, "zoomToBestView topMargin:" + topMargin + " bottomMargin:" + bottomMargin);
        if (navigation != null) {
            List<Overlay> overlays = new ArrayList<>();
            if (routeOverlay != null) {
                Marker marker = routeOverlay.getStartMarker();
                if (marker != null) {
                    overlays.add(marker);
                }
                overlays.add(routeOverlay.getRouteLine());
            }
            navigation.setPadding(100, 100, topMargin, bottomMargin);
            navigation.setPoints(overlays, null, -1);
        }
    }

    @Override
    protected void onProgressChanged(int progress) {
        if (sendoffRoute != null) {
            sendoffRoute.setProgress(progress);
        }
    }

    @Override
    protected void onRouteFinished(boolean isFinished, GeoPoint destInfo) {
        if (sendoffRoute != null) {
            sendoffRoute.notifyChanged();
        }

        if (!isFinished) {
            if (navigation != null && navigation.isActive()) {
                handleNavEvent(NavMessages.create(context.getResources().getString(R.string.map_router_nav_close_by_force)));
            } else {
                handleNavEvent(new NavEvent(context.getResources().getString(R.string.nav_finish_text)));
            }
        }

        AppPageReporter.getInstance().setPage(4097,
                AppPage.DRIVER_LIGHT_NAVI);
    }

    @Override
    protected void onRouteDrawn(LatLng currentLatLng, List<NavWaypoint> waypoints) {
        navigation.setCenter(currentLatLng);
        routeOverlay.setRoutePoints(toRoutePoints(waypoints));
        routeOverlay.setMarker(getRouteLatLng(), 98);

        boolean hasDestination = true;
        LatLng destLatLng = null;
        if (destinationPoi != null) {
            destLatLng = destinationPoi.point;
            if (destLatLng != null) {
                if (Math.abs(destLatLng.latitude - currentLatLng.latitude) <= 9.999999747378752e-06 &&
                        Math.abs(destLatLng.longitude - currentLatLng.longitude) <= 9.999999747378752e-06) {
                    hasDestination = false;
                }
            }
        }

        if (hasDestination) {
            routeOverlay.setCarMarker(currentLatLng, 98);
        } else {
            routeOverlay.clearMarker();
        }
        if (destLatLng != null) {
            routeOverlay.setEndMarker(destLatLng, 99);
        }
        if (hasDestination) {
            routeOverlay.setDestMarker(currentLatLng, 100);
            if (navigation != null && !navigation.isRouteDrawn()) {
                Marker marker = routeOverlay.getDestMarker();
                if (marker != null) {
                    marker.setVisible(false);
                }
            }
        } else {
            routeOverlay.clearDestMarker();
        }
    }

    /**
     * One RoutePoint of type 99 per waypoint. Ids are copied from non-null waypoints, and order
     * comes from the stop at the same index only when the counts match; with 3 waypoints and 2
     * stops, order keeps its default. Returns null for a null or empty list.
     */
    private List<RoutePoint> toRoutePoints(List<NavWaypoint> waypoints) {
        if (waypoints != null && waypoints.size() > 0) {
            List<RoutePoint> routePoints = new ArrayList<>();
            List<WayPoint> stops = sendoffRoute.getWayPoints();
            for (int i = 0; i < waypoints.size(); i++) {
                NavWaypoint waypoint = waypoints.get(i);
                RoutePoint routePoint = new RoutePoint();
                if (waypoint != null) {
                    routePoint.id = waypoint.id;
                }
                if (stops != null && stops.size() == waypoints.size()) {
                    routePoint.order = stops.get(i).order;
                }
                routePoint.type = 99;
                routePoints.add(routePoint);
            }
            return routePoints;
        }

        return null;
    }

    private LatLng getRouteLatLng() {
        return toLatLng(sendoffRoute.getOrigin());
    }

    @Override
    protected void onNavRouteChanged(NavRoute route) {
        if (sendoffRoute != null && route != null && route.isValid()) {
            sendoffRoute.setProgress(route.getProgress());
        }
    }

    private boolean isMapSettingEnabled() {
        return context != null && MapSettings.getInstance(context).isMapSettingEnabled();
    }

    private void startPickupTimer() {
        // When enabled, a 10-second countdown ticks each second with no per-tick work. At the end
        // it records pickup as yes or no from isPickupConfirmed at that moment; cancelPickupTimer
        // in onStop prevents this record.
        if (DriverConfig.isPickupEnabled()) {
            final long total = 10 * 1000L;
            pickupTimer = new CountDownTimer(total, 1000) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    TripTracker.trackPickup("pickup", isPickupConfirmed ? "yes" : "no", tripId);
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

    /**
     * Fixed answers for this screen, the same whatever the trip's state: started, zoomable, type
     * 3, travel id "in_service".
     */
    @Override
    protected boolean isTripStarted() {
        return true;
    }

    @Override
    protected boolean isZoomEnabled() {
        return true;
    }

    @Override
    protected int getTripType() {
        return 3;
    }

    @Override
    protected String getTravelId() {
        return "in_service";
    }
}
