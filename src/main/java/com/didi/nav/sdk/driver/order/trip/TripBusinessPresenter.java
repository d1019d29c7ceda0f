package com.didi.nav.sdk.driver.order.trip;

import android.graphics.Rect;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.map.CameraUpdateFactory;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.model.NavStatusInfo;
import com.didi.nav.sdk.common.model.PoiInfo;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.driver.utils.LocationUtils;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NavPassPoint;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.RouteSearch;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.map.maprouter.sdk.base.MapRouterView;
import com.didichuxing.map.maprouter.sdk.base.RouteRequester;
import com.didichuxing.map.maprouter.sdk.base.RouterBase;
import com.didichuxing.map.maprouter.sdk.base.RouterPoi;

import java.util.ArrayList;
import java.util.List;

/**
 * The order page of the trip scene (passenger on board): plans from the car to the order's destination through the
 * route service, shows the route in light navigation and guides along it once the driver asks; the host's order
 * hears of the route and of the arrival.
 */
public class TripBusinessPresenter extends BaseOrderBusinessPresenter {

    private static final String TAG = "TripBusinessPresenter ";
    /** The trip's nav stage, as the driver's nav tracking counts it. */
    private static final int ROUTE_TYPE_TRIP = 2;

    private RouteRequester order;

    public TripBusinessPresenter(OrderTripContract.TripView view, String orderId, int orderStatus) {
        super(view, orderId, orderStatus);
    }

    /** Starts the page for the host's order: its destination and travel. */
    public void start(RouterBase base) {
        order = (RouteRequester) base;
        start(new MapRouterView());
    }

    /** The destination on the map before the route comes. */
    @Override
    protected void initMap() {
        LatLng end = toLatLng(destination());
        if (end != null) {
            markerManager.updateEndMarker(end, 98);
        }
    }

    @Override
    protected boolean isTripStarted() {
        return getOrderStatus() >= TripPresenter.STAGE_ON_BOARD;
    }

    @Override
    protected NaviPoi getStartPoi() {
        LatLng car = getCarPosition();
        return car == null ? null : toNaviPoi(new PoiInfo(car, "", ""));
    }

    @Override
    protected NaviPoi getEndPoi() {
        return toNaviPoi(destination());
    }

    /** The passenger is on board: the route goes straight to the destination. */
    @Override
    protected List<DriverRouteParamReq.WayPoint> getRouteParams() {
        return null;
    }

    /** Where the car is at its last good fix; none before one (the first one is then waited for). */
    @Override
    protected LatLng getStartLatLng() {
        DIDILocation fix = DIDILocationManager.getInstance(context).getLastKnownLocation();
        return LocationUtils.isValid(fix) ? new LatLng(fix.getLatitude(), fix.getLongitude()) : null;
    }

    /** The car matched onto the route, else at its last good fix. */
    @Override
    protected LatLng getCarPosition() {
        LatLng matched = navigationPresenter != null ? navigationPresenter.getCarPosition() : null;
        return matched != null ? matched : getStartLatLng();
    }

    @Override
    protected PoiInfo getPoiInfo() {
        return convertToPoiInfo(destination());
    }

    /** Routes come from the route service through the navigation's engine adapter. */
    @Override
    protected OrderTripContract.RouteRequester getRouteRequester() {
        final NavigationAdapter adapter = (NavigationAdapter) navigationPresenter.getNavigationManager();
        return (from, to, wayPoints, callback) -> adapter.searchNavigationRoute(from, to, wayPoints,
                NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_DRAW_NAV, new RouteSearch.Callback() {
                    @Override
                    public void onResult(ArrayList<NavRoute> routes, String message) {
                        if (routes != null && !routes.isEmpty()) {
                            callback.onSuccess(routes.get(0));
                        } else {
                            callback.onFail(message);
                        }
                    }

                    @Override
                    public void onRefresh() {
                    }

                    @Override
                    public void onCancel() {
                        callback.onRetryFail();
                    }
                });
    }

    @Override
    protected void onRouteStatusChanged(int naviStatus) {
        NavLog.log(TAG, "onRouteStatusChanged naviStatus:" + naviStatus);
    }

    @Override
    protected void drawRoute(LatLng endPoint, List<NavPassPoint> passPointList) {
        markerManager.updateEndMarker(endPoint, 98);
    }

    /** No traffic state reaches the trip page apart from the route's own. */
    @Override
    protected void setTrafficListener(NavStatusInfo listener) {
    }

    @Override
    protected void onRouteReceived(NavRoute route) {
        if (order != null && route.isValid()) {
            order.updateRoute(route.getRouteInfo());
        }
    }

    @Override
    protected void updatePassPoints(List<NavPassPoint> passList) {
        markerManager.removePassMarkers();
        List<LatLng> points = new ArrayList<>();
        for (NavPassPoint passPoint : passList) {
            points.add(passPoint.point);
        }
        markerManager.addPassMarkers(points, 97, new int[points.size()]);
    }

    /** A new route keeps the page light; the driver's start goes to full navigation. */
    @Override
    protected void startNavigation(boolean isInit) {
        if (!isInit) {
            changeToFullNav(false);
        }
    }

    /** While the driver moves the map, the page keeps from zooming back to the best view. */
    @Override
    protected void setMapDragging(boolean isDraging) {
        if (isDraging) {
            cancelAutoZoom();
        } else {
            scheduleAutoZoom();
        }
    }

    /** The car and the destination in view, clear of the page's cards (light navigation). */
    @Override
    protected void zoomToBestView() {
        LatLng car = getCarPosition();
        LatLng end = toLatLng(destination());
        if (map == null || view == null || car == null || end == null || isNavigating()) {
            return;
        }
        Rect padding = view.getLightNavPadding();
        map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(
                new LatLngBounds.Builder().include(car).include(end).build(), padding.left, padding.right,
                padding.top + topMargin, padding.bottom + bottomMargin));
        bestViewDone = true;
    }

    /** The driver arrived at the destination: the host's order hears of it (quitting the guidance is no arrival). */
    @Override
    protected void onArrival(boolean isVanishAtCrossing, GeoPoint geoPoint) {
        if (order != null && geoPoint != null) {
            order.notifyArrived();
        }
    }

    @Override
    protected int getRouteType() {
        return ROUTE_TYPE_TRIP;
    }

    @Override
    protected boolean isOrderFinished() {
        return arrivalDestination;
    }

    @Override
    protected String getTravelId() {
        return order != null ? order.getDriverOrder().travelId : "";
    }

    private RouterPoi destination() {
        return order != null ? order.getDestination() : null;
    }
}
