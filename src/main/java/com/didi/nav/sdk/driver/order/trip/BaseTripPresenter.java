/*
 * Base presenter for an order trip page: it plans the route to the destination through the page's
 * navigation and passes the result to subclass hooks. On start it registers on the default
 * EventBus once. When there is a navigation, it sets up the subclass callbacks and, if the trip
 * has started, asks for a route from the current poi to the destination poi. A ready route clears
 * the calculating state, passes the route, waypoints and current position on, and fits the best
 * view if zoom is enabled. A failure clears the calculating state and puts the retry text on the
 * bottom bar. The constructor takes the context, navigation, overlay and bottom bar only from a
 * TripContract.Page view. Static helpers convert router pois to LatLng, NaviPoi, RouteDestination
 * and "lng,lat" strings.
 */
package com.didi.nav.sdk.driver.order.trip;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;
import com.didi.map.setting.sdk.MapSettings;
import com.didi.nav.sdk.R;
import com.didi.nav.sdk.common.BasePresenter;
import com.didi.nav.sdk.common.model.NavEvent;
import com.didi.nav.sdk.common.model.RouteDestination;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NavWaypoint;
import com.didichuxing.map.maprouter.sdk.base.BaseRoute;
import com.didichuxing.map.maprouter.sdk.base.RouterPoi;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/** Base of the order trip pages (send-off, ...): plans the route to the destination, light or full guidance. */
public abstract class BaseTripPresenter extends BasePresenter<BaseRoute> {

    /** Navigation modes: light (route on the order page) and full guidance. */
    protected static final int MODE_FULL = 1;

    protected final TripContract.View tripView;
    protected final String tripId;
    protected final int tripStatus;
    protected String routeId = "";
    protected TripContract.Navigation navigation;
    protected TripContract.RouteOverlay routeOverlay;
    protected TripContract.BottomBar bottomBar;
    /**
     * startFullNavigation sets this to false; nothing shown here sets it back.
     */
    protected boolean shouldReportStart = true;
    protected boolean destinationModified;
    protected boolean hasZoomedToBest;
    protected boolean isPickupConfirmed;
    protected int topMargin;
    protected int bottomMargin;

    protected TripContract.RouteCallback routeCallback = new TripContract.RouteCallback() {
        @Override
        public void onRouteReady(NavRoute route, List<NavWaypoint> waypoints) {
            // The calculating state is cleared before the route is drawn, so the page stops
            // showing progress first.
            onCalculationStateChanged(false);
            onNavRouteChanged(route);
            onWaypointsChanged(waypoints);
            // The current position is read when the route arrives, not when it was requested.
            onRouteDrawn(getCurrentLatLng(), waypoints);
            if (isZoomEnabled()) {
                zoomToBestView();
            }
        }

        @Override
        public void onRouteFailed() {
            onCalculationStateChanged(false);
            // Both are null when the view was not a TripContract.Page, and the retry text is then
            // skipped.
            if (bottomBar != null && context != null) {
                bottomBar.setStatusText(context.getString(R.string.nav_get_route_failed_retry_text));
            }
        }
    };

    public BaseTripPresenter(TripContract.View view, String tripId, int tripStatus) {
        this.tripView = view;
        this.tripId = tripId;
        this.tripStatus = tripStatus;
        // For any other view, navigation, the overlay, the bottom bar and the context stay unset,
        // so onStart stops right after registering.
        if (view instanceof TripContract.Page) {
            TripContract.Page page = (TripContract.Page) view;
            context = page.getContext();
            navigation = page.getNavigation();
            routeOverlay = page.getRouteOverlay();
            bottomBar = page.getBottomBar();
        }
    }

    @Override
    public void onStart(BaseRoute route) {
        super.onStart(route);
        // The check prevents a second onStart from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (navigation == null) {
            return;
        }
        // The callbacks are set before the request, so the route's answer reaches them.
        setupCallbacks();
        if (isTripStarted()) {
            // Calculating is turned on before the request; routeCallback turns it off both on a
            // route and on a failure.
            onCalculationStateChanged(true);
            navigation.setRoutePois(getCurrentPoi(), getDestinationPoi(), routeCallback);
        }
    }

    public void onStop() {
        EventBus.getDefault().unregister(this);
        // Subclasses may override this step to clear more than the destination marker.
        onBeforeRouteClear();
        if (navigation != null) {
            // Detaching the listener keeps an arrival from reaching this presenter after it has
            // stopped.
            navigation.setArrivalListener(null);
        }
    }

    /** Another of the planned routes was taken: the best view is fitted again. */
    public void onRouteChanged(int routeId) {
        hasZoomedToBest = false;
    }

    /** The route leaves the page: its destination marker goes. */
    protected void onBeforeRouteClear() {
        if (routeOverlay != null) {
            routeOverlay.clearDestMarker();
        }
    }

    /** From the light route to full guidance. */
    protected void startFullNavigation(boolean isDraw) {
        // navigation is used without a null check, so callers must have one, which only a
        // TripContract.Page view supplies.
        shouldReportStart = false;
        navigation.setMode(MODE_FULL);
        navigation.setActive(true);
    }

    /** DiDi's own navigation is the one chosen in the map settings. */
    protected boolean isNavInApp() {
        // equals is called on the literal, so a null map type gives false.
        return "didi".equals(MapSettings.getInstance(context).getMapType());
    }

    /** The settings module opens the chosen (other) navigation itself. */
    protected boolean useSettingNavigation() {
        // Settings enabled with type "didi" gives false, enabled with another type gives true, and
        // disabled gives false.
        return MapSettings.getInstance(context).isMapSettingEnabled() && !isNavInApp();
    }

    protected void showRouteLoading() {
        // The subclass may return no loader, and then nothing is shown or hidden.
        TripContract.Loader loader = getLoadingHelper();
        if (loader != null) {
            loader.show();
        }
    }

    protected void hideRouteLoading() {
        TripContract.Loader loader = getLoadingHelper();
        if (loader != null) {
            loader.hide();
        }
    }

    protected static LatLng toLatLng(RouterPoi poi) {
        // Returns null for a null poi or a poi without coordinates; otherwise it builds a new
        // LatLng from them.
        return poi == null || poi.latLng == null ? null : new LatLng(poi.latLng.latitude, poi.latLng.longitude);
    }

    protected static NaviPoi toNaviPoi(RouterPoi poi) {
        if (poi == null) {
            return null;
        }
        NaviPoi naviPoi = new NaviPoi();
        // The point is null when the poi has no coordinates, but the name and uid are still set.
        naviPoi.point = toLatLng(poi);
        naviPoi.name = poi.name;
        naviPoi.uid = poi.uid;
        return naviPoi;
    }

    protected static NaviPoi destinationToNaviPoi(RouteDestination destination) {
        NaviPoi naviPoi = new NaviPoi();
        // Unlike toNaviPoi, this expects a non-null destination.
        naviPoi.point = destination.getPoint();
        naviPoi.name = destination.getName();
        naviPoi.uid = destination.getUid();
        return naviPoi;
    }

    protected static RouteDestination toRouteDestination(RouterPoi poi) {
        // A poi without coordinates gives a destination whose point is null.
        return poi == null ? null : new RouteDestination(toLatLng(poi), poi.name, poi.uid);
    }

    /** "lng,lat" as the route request wants it. */
    protected static String toPointString(LatLng point) {
        // Longitude comes first: a point at lat 39.9 and lng 116.4 gives "116.4,39.9".
        return point == null ? "" : point.longitude + "," + point.latitude;
    }

    protected abstract void onNavigationToggled(boolean open);

    protected abstract int getNavSource();

    protected abstract TripContract.Loader getLoadingHelper();

    protected abstract LatLng getCurrentLatLng();

    protected abstract LatLng getDestinationLatLng();

    protected abstract NaviPoi getCurrentPoi();

    protected abstract NaviPoi getDestinationPoi();

    protected abstract RouteDestination getDestinationRoute();

    protected abstract List<DriverRouteParamReq.RouteParam> getRouteParams();

    /**
     * Called at each start that has a navigation, before any route request.
     */
    protected abstract void setupCallbacks();

    protected abstract void onWaypointsChanged(List<NavWaypoint> waypoints);

    protected abstract void handleNavEvent(NavEvent event);

    /**
     * Called with true before a request and with false on both a ready route and a failure.
     */
    protected abstract void onCalculationStateChanged(boolean calculating);

    protected abstract void zoomToBestView();

    protected abstract void onProgressChanged(int progress);

    protected abstract void onRouteFinished(boolean isFinished, GeoPoint destInfo);

    protected abstract void onRouteDrawn(LatLng currentLatLng, List<NavWaypoint> waypoints);

    protected abstract void onNavRouteChanged(NavRoute route);

    /**
     * Decides whether onStart requests a route at all.
     */
    protected abstract boolean isTripStarted();

    /**
     * Decides whether a ready route is followed by zoomToBestView.
     */
    protected abstract boolean isZoomEnabled();

    protected abstract int getTripType();

    protected abstract String getTravelId();
}
