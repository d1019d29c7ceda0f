package com.didi.nav.sdk.driver.order;

import android.content.Context;
import android.view.View;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapElement;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.map.outer.model.Polyline;
import com.didi.map.outer.model.PolylineOptions;
import com.didi.nav.sdk.common.model.PassengerMarker;
import com.didi.nav.sdk.common.model.RoutePoint;
import com.didi.nav.sdk.common.navi.DiDiNavigation;
import com.didi.nav.sdk.common.navi.option.NavigationOptions;
import com.didi.nav.sdk.common.navigation.core.NavigatorView;
import com.didi.nav.sdk.common.presenter.NavigationContract;
import com.didi.nav.sdk.common.utils.NavSession;
import com.didi.nav.sdk.driver.order.presenter.OrderContract;
import com.didi.nav.sdk.driver.order.trip.TripContract;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NavRouteItem;
import com.didi.navi.outer.navigation.NavigationRoute;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigation of an order scene over the host's navigator: a navigation session on its own map view plans the
 * routes (the route drawn on its map), guides along them and tells the scene of the arrival; the scene's markers go
 * on that map.
 */
public class SceneNavigator implements NavigatorView, TripContract.MapOverlay, OrderContract.MapView,
        OrderContract.MapState {

    private final MapView mapView;
    final DiDiNavigation navigation;
    private NaviPoi from;
    private NaviPoi to;
    private NavRoute route;
    private OnRouteListener routeListener;
    Marker carMarker;
    private Marker destMarker;
    private Polyline routeLine;
    private final List<Marker> passengerMarkers = new ArrayList<>();
    private final List<Marker> routePointMarkers = new ArrayList<>();
    Marker originMarker;
    private Marker positionMarker;
    private Marker passengerMarker;

    public SceneNavigator(Context context) {
        mapView = new MapView(context);
        navigation = new DiDiNavigation(context, mapView, new NavigationOptions());
        navigation.getGuidanceView().setCardListener((matchedPoint, fullNav) -> {
            if (routeListener != null) {
                routeListener.onArrived(matchedPoint != null, matchedPoint == null ? null
                        : new GeoPoint((int) (matchedPoint.latitude * 1e6), (int) (matchedPoint.longitude * 1e6)));
            }
        });
    }

    @Override
    public DidiMap getMap() {
        return mapView.getMap();
    }

    @Override
    public View getNavView() {
        return mapView;
    }

    @Override
    public void setScene(int scene) {
    }

    @Override
    public void setGuideEnabled(boolean enabled) {
        navigation.getNavigation().setNavVoiceOpen(enabled);
    }

    @Override
    public boolean isNavigating() {
        return navigation.getPresenter().isNavigating();
    }

    @Override
    public void setNavigating(boolean navigating) {
        if (navigating && route != null) {
            navigation.getPresenter().startNav(new NavigationRoute(route.getRouteId()));
        } else if (!navigating) {
            navigation.getPresenter().stopSDKNav();
        }
    }

    @Override
    public String getTraceId() {
        return NavSession.getSessionId();
    }

    @Override
    public void updateOriginLocation(LatLng latLng) {
        navigation.setGuidelineDest(latLng);
    }

    @Override
    public void setAutoRebuildPath(boolean enabled) {
    }

    @Override
    public void setOffRouteLocating(boolean enabled) {
        navigation.setParallelOffRouteEnable(enabled);
    }

    @Override
    public void updatePickupMode(int mode) {
    }

    @Override
    public void setMultiRouteData(String data) {
    }

    @Override
    public void calculateRoute(NaviPoi from, NaviPoi to, List<DriverRouteParamReq.RoutePoint> wayPoints) {
        this.from = from;
        this.to = to;
        navigation.getController().getRouteSearcher().searchRoute(from, to, null,
                new NavigationContract.Presenter.RouteListCallback() {
                    @Override
                    public void onRoute(NavRoute planned) {
                        route = planned;
                        if (routeLine != null) {
                            routeLine.remove();
                        }
                        routeLine = getMap().addPolyline(new PolylineOptions().points(planned.getPoints()));
                        if (routeListener != null) {
                            routeListener.onRoutes(planned, new ArrayList<NavRouteItem>());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (routeListener != null) {
                            routeListener.onRouteFailed();
                        }
                    }

                    @Override
                    public void onEmpty() {
                        onError("");
                    }
                });
    }

    @Override
    public void recalculateRoute(List<DriverRouteParamReq.RoutePoint> wayPoints) {
        if (from != null && to != null) {
            calculateRoute(from, to, wayPoints);
        }
    }

    @Override
    public void setPadding(int left, int right, int top, int bottom) {
        navigation.getNavigation().setNavigationViewMargin(top, left, bottom, right);
    }

    @Override
    public void zoomToSpan(List<MapElement> elements, List<LatLng> points, int zoom) {
        navigation.getNavigation().zoomToLeftRoute(elements, points, zoom);
    }

    @Override
    public void setOnNavMessageListener(OnNavMessageListener listener) {
    }

    @Override
    public void setOnModeChangeListener(OnModeChangeListener listener) {
    }

    @Override
    public void setOnRouteListener(OnRouteListener listener) {
        routeListener = listener;
    }

    @Override
    public void updateCarMarker(LatLng latLng, int zIndex) {
        carMarker = replace(carMarker, latLng, zIndex);
    }

    @Override
    public void updatePassengerMarkers(List<PassengerMarker> markers) {
        for (Marker marker : passengerMarkers) {
            marker.remove();
        }
        passengerMarkers.clear();
        for (PassengerMarker marker : markers != null ? markers : new ArrayList<PassengerMarker>()) {
            passengerMarkers.add(getMap().addMarker(new MarkerOptions(marker.position).zIndex(marker.zIndex)));
        }
    }

    @Override
    public void updateDestMarker(LatLng latLng, int zIndex) {
        destMarker = replace(destMarker, latLng, zIndex);
    }

    @Override
    public MapElement getRouteElement() {
        return routeLine;
    }

    @Override
    public void setMarker(LatLng latLng, int zIndex) {
        originMarker = replace(originMarker, latLng, zIndex);
    }

    @Override
    public void addMarker(LatLng latLng, int zIndex) {
        positionMarker = replace(positionMarker, latLng, zIndex);
    }

    @Override
    public void moveMarker(LatLng latLng, int zIndex) {
        updateDestMarker(latLng, zIndex);
    }

    @Override
    public void addPassengerMarker(LatLng latLng, int zIndex) {
        passengerMarker = replace(passengerMarker, latLng, zIndex);
    }

    @Override
    public void setCarMarker(LatLng latLng, float bearing, int zIndex) {
        updateCarMarker(latLng, zIndex);
        if (carMarker != null) {
            carMarker.setRotation(bearing);
        }
    }

    @Override
    public void setRoutePoints(List<RoutePoint> routePoints) {
        for (Marker marker : routePointMarkers) {
            marker.remove();
        }
        routePointMarkers.clear();
        for (RoutePoint point : routePoints != null ? routePoints : new ArrayList<RoutePoint>()) {
            routePointMarkers.add(getMap().addMarker(new MarkerOptions(point.latLng).zIndex(point.type)));
        }
    }

    /** What the map shows now: itself, with its markers. */
    @Override
    public OrderContract.MapState getMapState() {
        return this;
    }

    private Marker replace(Marker marker, LatLng latLng, int zIndex) {
        if (marker != null) {
            marker.remove();
        }
        return latLng == null ? null : getMap().addMarker(new MarkerOptions(latLng).zIndex(zIndex));
    }
}
