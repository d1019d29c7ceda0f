package com.didi.nav.sdk.driver.order.trip;


import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.BasePresenter;
import com.didi.nav.sdk.common.model.NavMessage;
import com.didi.nav.sdk.common.model.NavRouteInfo;
import com.didi.nav.sdk.common.navigation.core.NavigatorView;
import com.didi.nav.sdk.driver.data.event.OpenNavEvent;
import com.didi.nav.sdk.params.NavigationParams;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NavRouteItem;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.map.maprouter.sdk.base.RouterBase;
import com.didichuxing.map.maprouter.sdk.base.RouterPoi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Base of the scene presenters of a trip: the trip it shows and whether a trip has started. As the base of an
 * order trip page (pickup, ...) it plans the route to the pickup point with the page's navigator and hands on
 * the routes, arrival and navigation state to the page presenter. The trip scene's own runs its order page
 * ({@link TripBusinessPresenter}) over its model.
 */
public class TripPresenter extends BasePresenter<RouterBase> {

    /** Order stages: driving to the passenger, arrived at the pickup point, passenger on board. */
    protected static final int STAGE_PICKUP = 1;
    protected static final int STAGE_ARRIVED = 2;
    protected static final int STAGE_ON_BOARD = 3;

    private static boolean tripStarted;

    protected final NavigationParams params;
    protected TripContract.Trip trip;

    protected TripContract.View view;
    protected String orderId;
    protected int orderStage;
    protected String travelId = "";
    protected NavigatorView navigator;
    protected TripContract.MapOverlay mapOverlay;
    protected NavStatusReporter statusReporter;
    protected List<DriverRouteParamReq.RoutePoint> routeParams;
    protected boolean reportAfterRoute;
    protected boolean hasStarted;
    protected boolean hasRouteDrawn;
    protected boolean isDriverConfirmed;
    protected int topMargin;
    protected int bottomMargin;
    protected int state;
    /** The order page the trip scene runs over its model (the page over the navigator). */
    protected TripBusinessPresenter business;

    private final NavigatorView.OnRouteListener routeListener = new NavigatorView.OnRouteListener() {
        @Override
        public void onRoutes(NavRoute route, List<NavRouteItem> routes) {
            reportAfterRoute = true;
            onRoutesPrepared(routes);
            updateMarkers(getOriginLatLng(), routes);
            onRouteUpdated(route);
            onRouteAllowed(true);
            zoomToBestView();
        }

        @Override
        public void onRouteFailed() {
            onRouteAllowed(false);
        }

        @Override
        public void onArrived(boolean encrypt, GeoPoint point) {
            TripPresenter.this.onArrived(encrypt, point);
        }
    };

    public TripPresenter(NavigationParams params) {
        this.params = params;
    }

    /** The order trip page: its view (model) and the order (id, stage) it shows. */
    public TripPresenter(TripContract.View view, String orderId, int orderStage) {
        this.params = null;
        this.view = view;
        this.orderId = orderId;
        this.orderStage = orderStage;
        if (view instanceof TripContract.NavPage) {
            TripContract.NavPage page = (TripContract.NavPage) view;
            context = page.getContext();
            navigator = page.getNavigator();
            mapOverlay = page.getMapOverlay();
            statusReporter = new NavStatusReporter(orderId);
        }
        if (view instanceof OrderTripContract.TripView) {
            business = new TripBusinessPresenter((OrderTripContract.TripView) view, orderId, orderStage);
        }
    }

    @Override
    public void onStart(RouterBase base) {
        super.onStart(base);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (business != null) {
            business.start(base);
        }
        if (navigator == null) {
            return;
        }
        initNavigation();
        navigator.setOnRouteListener(routeListener);
        if (isTripStarted()) {
            routeParams = getWayPoints();
            navigator.calculateRoute(buildCurrentPoi(), buildPickupPoi(), routeParams);
        }
    }

    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (navigator != null) {
            navigator.setOnRouteListener(null);
        }
    }

    @Override
    public void onLocationChanged(DIDILocation location) {
        if (business != null) {
            business.onLocationChanged(location);
        }
    }

    @Override
    public void onDestroy() {
        if (business != null) {
            business.onDestroy();
        }
    }

    /** The driver switched the navigation on or off: DiDi's own guidance along the route starts or ends. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenNavEvent(OpenNavEvent event) {
        if (event != null) {
            notifyArrive(event.isOpen());
        }
    }

    /** The page's card state (folded, open, ...) changed. */
    public void onStateChanged(int state) {
        this.state = state;
    }

    protected boolean isTripStarted() {
        return tripStarted;
    }

    /** The passenger is at the pickup point with the driver. */
    protected boolean isPickupFinished() {
        return orderStage == STAGE_ARRIVED;
    }

    protected boolean isPassengerOnBoard() {
        return orderStage >= STAGE_ON_BOARD;
    }

    /** Opens (or closes) DiDi's own guidance to the pickup point. */
    protected void notifyArrive(boolean isShow) {
        isDriverConfirmed = true;
        reportAfterRoute = false;
        if (navigator != null) {
            navigator.setNavigating(isShow);
        }
    }

    protected int getNavSourceType() {
        return 0;
    }

    protected List<DriverRouteParamReq.RoutePoint> getWayPoints() {
        return null;
    }

    protected boolean isDropOff() {
        return false;
    }

    protected int getBusinessType() {
        return 0;
    }

    protected String getTravelId() {
        return travelId;
    }

    protected void initNavigation() {
    }

    protected void onRoutesPrepared(List<NavRouteItem> routes) {
    }

    protected void updateMarkers(LatLng currentLatLng, List<NavRouteItem> markerViews) {
    }

    protected void onRouteUpdated(NavRoute path) {
    }

    protected void onRouteAllowed(boolean isAllowed) {
    }

    protected void onArrived(boolean encrypt, GeoPoint point) {
    }

    protected void onPickupStateChanged(boolean isShow) {
    }

    protected void onPassengerLimitChanged(int limit) {
    }

    protected void showNavMessage(NavMessage info) {
    }

    protected void zoomToBestView() {
    }

    protected TripContract.Model getTripView() {
        return null;
    }

    protected LatLng getOriginLatLng() {
        return null;
    }

    protected LatLng getPickupLatLng() {
        return null;
    }

    protected NaviPoi buildCurrentPoi() {
        return null;
    }

    protected NaviPoi buildPickupPoi() {
        return null;
    }

    protected NavRouteInfo getPassengerRouteInfo() {
        return null;
    }

    protected static LatLng toLatLng(RouterPoi poi) {
        return poi == null || poi.latLng == null ? null : new LatLng(poi.latLng.latitude, poi.latLng.longitude);
    }

    protected static LatLng locationOf(RouterPoi poi) {
        return toLatLng(poi);
    }

    protected static NaviPoi toNaviPoi(RouterPoi poi) {
        if (poi == null) {
            return null;
        }
        NaviPoi naviPoi = new NaviPoi();
        naviPoi.point = toLatLng(poi);
        naviPoi.name = poi.name;
        naviPoi.uid = poi.uid;
        return naviPoi;
    }

    protected static NavRouteInfo toRouteInfo(RouterPoi poi) {
        return poi == null || poi.latLng == null ? null
                : new NavRouteInfo(poi.latLng.latitude, poi.latLng.longitude, poi.name);
    }

    public void setTrip(TripContract.Trip trip) {
        this.trip = trip;
    }

    public void onTripStarted() {
    }

    protected static void setTripStarted(boolean started) {
        tripStarted = started;
    }

    /** The route is dropped: no trip runs any more. */
    protected static void clearRoute() {
        tripStarted = false;
    }

    protected Object getTripInfo() {
        return trip;
    }
}
