/*
 * Gives an order scene one navigation session bound to a map view and exposes it through several
 * map and navigation interfaces at once. Route planning goes through calculateRoute. takeRoute
 * keeps the result as the current route and draws it as the single route line, and the result is
 * then reported to the route listener and the route callback. setNavigating starts guidance only
 * once such a route exists, and arrival cards from the guidance view are passed to the arrival and
 * route listeners. Each marker slot holds at most one marker, swapped through replace, while
 * passenger and route-point markers are lists rebuilt whole on each update.
 */
package com.didi.nav.sdk.driver.order;

import android.content.Context;
import android.view.View;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.map.CameraUpdateFactory;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapElement;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.map.outer.model.Overlay;
import com.didi.map.outer.model.Polyline;
import com.didi.map.outer.model.PolylineOptions;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.model.PassengerMarker;
import com.didi.nav.sdk.common.model.RoutePoint;
import com.didi.nav.sdk.common.navi.DiDiNavigation;
import com.didi.nav.sdk.common.navi.option.NavigationOptions;
import com.didi.nav.sdk.common.navigation.core.NavigationListeners;
import com.didi.nav.sdk.common.navigation.core.NavigatorView;
import com.didi.nav.sdk.common.presenter.NavigationContract;
import com.didi.nav.sdk.common.presenter.contract.INavPresenter;
import com.didi.nav.sdk.common.utils.NavSession;
import com.didi.nav.sdk.driver.order.presenter.OrderContract;
import com.didi.nav.sdk.driver.order.trip.TripContract;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NavRouteItem;
import com.didi.navi.outer.navigation.NavWaypoint;
import com.didi.navi.outer.navigation.NavigationRoute;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigation of an order scene over the host's navigator: a navigation session on its own map view (or the host
 * page's) plans the
 * routes (the route drawn on its map), guides along them and tells the scene of the arrival; the scene's markers go
 * on that map.
 */
public class SceneNavigator implements NavigatorView, TripContract.MapOverlay, OrderContract.MapView,
        OrderContract.MapState, TripContract.Navigation, TripContract.RouteOverlay {

    /**
     * Either a view created here in the given context or the host page's view; every marker, line
     * and camera call goes to its map.
     */
    private final MapView mapView;
    final DiDiNavigation navigation;
    /**
     * Ends of the last planned route, kept so recalculateRoute can plan again with new waypoints.
     */
    private NaviPoi from;
    private NaviPoi to;
    /**
     * Route that guidance starts on; set only by takeRoute, from planning or an off-route reroute,
     * and null until then.
     */
    private NavRoute route;
    private OnRouteListener routeListener;
    /**
     * Each single-slot marker below is replaced whole by replace; a null slot means nothing is
     * drawn for it.
     */
    Marker carMarker;
    private Marker destMarker;
    private Polyline routeLine;
    /**
     * Rebuilt from scratch on each updatePassengerMarkers call, so it holds only the markers of
     * the latest list.
     */
    private final List<Marker> passengerMarkers = new ArrayList<>();
    private final List<Marker> routePointMarkers = new ArrayList<>();
    Marker originMarker;
    private Marker positionMarker;
    private Marker passengerMarker;
    private Marker endMarker;
    /**
     * Receives planning results alongside routeListener; setRoutePois and setRouteCallback set it.
     */
    private TripContract.RouteCallback routeCallback;
    private NavigationListeners.ArrivalListener arrivalListener;

    public SceneNavigator(Context context) {
        this(context, new MapView(context));
    }

    /** The navigation on the host page's map view. */
    public SceneNavigator(Context context, MapView mapView) {
        this.mapView = mapView;
        navigation = new DiDiNavigation(context, mapView, new NavigationOptions());
        // On an arrival card the arrival listener hears first. The route listener then gets
        // success only when a matched point exists, converted to microdegrees: latitude 30.5
        // becomes 30500000, and the int cast drops any finer fraction.
        navigation.getGuidanceView().setCardListener((matchedPoint, fullNav) -> {
            if (arrivalListener != null) {
                arrivalListener.onArrived("arrived", new NavArrivedEventBackInfo(matchedPoint));
            }
            if (routeListener != null) {
                routeListener.onArrived(matchedPoint != null, matchedPoint == null ? null
                        : new GeoPoint((int) (matchedPoint.latitude * 1e6), (int) (matchedPoint.longitude * 1e6)));
            }
        });
        // A successful reroute becomes the current route and redraws the line; a failed one leaves
        // the current route and line as they are.
        navigation.setOffRouteListener(new INavPresenter.OffRouteListener() {
            @Override
            public void onOffRouteSuccess(NavRoute newRoute, String searchId) {
                takeRoute(newRoute);
            }

            @Override
            public void onOffRouteFailed(String searchId) {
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
        // Toggles only the voice guidance of the navigation.
        navigation.getNavigation().setNavVoiceOpen(enabled);
    }

    @Override
    public boolean isNavigating() {
        return navigation.getPresenter().isNavigating();
    }

    @Override
    public void setNavigating(boolean navigating) {
        // Starting needs a planned route, so true before the first route arrives does nothing;
        // false always stops guidance.
        if (navigating && route != null) {
            navigation.getPresenter().startNav(new NavigationRoute(route.getRouteId()));
        } else if (!navigating) {
            navigation.stopNav();
        }
    }

    @Override
    public String getTraceId() {
        // The trace id comes from NavSession, not from the current route.
        return NavSession.getSessionId();
    }

    @Override
    public void updateOriginLocation(LatLng latLng) {
        // An origin update is handed to the navigation as its guideline destination.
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
        // Ends are stored before searching, so recalculateRoute can reuse them even if this search
        // fails.
        this.from = from;
        this.to = to;
        // Each route point becomes a waypoint carrying only its point; a null list plans with no
        // waypoints.
        List<DriverRouteParamReq.WayPoint> passPoints = new ArrayList<>();
        for (DriverRouteParamReq.RoutePoint wayPoint : wayPoints != null ? wayPoints
                : new ArrayList<DriverRouteParamReq.RoutePoint>()) {
            DriverRouteParamReq.WayPoint passPoint = new DriverRouteParamReq.WayPoint();
            passPoint.point = wayPoint.point;
            passPoints.add(passPoint);
        }
        navigation.getController().getRouteSearcher().searchRoute(from, to, passPoints,
                new NavigationContract.Presenter.RouteListCallback() {
                    @Override
                    public void onRoute(NavRoute planned) {
                        // The route is taken and drawn before the listeners hear of it, so they
                        // can read getRouteId and getRouteLine for it; both get empty item and
                        // waypoint lists.
                        takeRoute(planned);
                        if (routeListener != null) {
                            routeListener.onRoutes(planned, new ArrayList<NavRouteItem>());
                        }
                        if (routeCallback != null) {
                            routeCallback.onRouteReady(planned, new ArrayList<NavWaypoint>());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (routeListener != null) {
                            routeListener.onRouteFailed();
                        }
                        if (routeCallback != null) {
                            routeCallback.onRouteFailed();
                        }
                    }

                    @Override
                    public void onEmpty() {
                        // An empty result is reported the same way as an error, with an empty
                        // message.
                        onError("");
                    }
                });
    }

    @Override
    public void recalculateRoute(List<DriverRouteParamReq.RoutePoint> wayPoints) {
        // Nothing happens until a first calculateRoute has stored both ends.
        if (from != null && to != null) {
            calculateRoute(from, to, wayPoints);
        }
    }

    @Override
    public void setPadding(int left, int right, int top, int bottom) {
        // The interface gives left, right, top, bottom, while the navigation call takes top, left,
        // bottom, right, hence the reordering.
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
        // Old markers are removed from the map before the list is cleared; a null list just
        // removes them all.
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
        // setMarker fills the origin slot that getStartMarker returns and clearMarker empties.
        originMarker = replace(originMarker, latLng, zIndex);
    }

    @Override
    public void addMarker(LatLng latLng, int zIndex) {
        // addMarker replaces the single position marker rather than adding another one.
        positionMarker = replace(positionMarker, latLng, zIndex);
    }

    @Override
    public void moveMarker(LatLng latLng, int zIndex) {
        // Moving shares the destination slot with updateDestMarker and setDestMarker.
        updateDestMarker(latLng, zIndex);
    }

    @Override
    public void addPassengerMarker(LatLng latLng, int zIndex) {
        passengerMarker = replace(passengerMarker, latLng, zIndex);
    }

    @Override
    public void setCarMarker(LatLng latLng, float bearing, int zIndex) {
        // The car marker is recreated first, so the bearing has to be applied afresh on every
        // call.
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
            // Each point's type serves as its marker's z-index.
            routePointMarkers.add(getMap().addMarker(new MarkerOptions(point.latLng).zIndex(point.type)));
        }
    }

    /** What the map shows now: itself, with its markers. */
    @Override
    public OrderContract.MapState getMapState() {
        // Returns this navigator itself, so the state reflects later marker and route changes.
        return this;
    }

    @Override
    public MapView getMapView() {
        return mapView;
    }

    /** 1: full guidance, 0: light. */
    @Override
    public void setMode(int mode) {
        // Any mode other than 1, not only 0, selects the light view.
        navigation.getPresenter().setNavigationModel(mode == 1 ? NavigationAdapter.ViewMode.FULL_3D
                : NavigationAdapter.ViewMode.LIGHT);
    }

    @Override
    public void setRouteEnabled(boolean enabled) {
        // Affects only the line drawn now and does nothing before the first route; a line drawn
        // later by takeRoute is added without this setting.
        if (routeLine != null) {
            routeLine.setVisible(enabled);
        }
    }

    @Override
    public void setActive(boolean active) {
        // Being active is the same as navigating, in both the setter and isActive.
        setNavigating(active);
    }

    @Override
    public boolean isActive() {
        return isNavigating();
    }

    @Override
    public void setRouteReady(boolean ready) {
        setRouteEnabled(ready);
    }

    @Override
    public boolean isRouteDrawn() {
        return routeLine != null;
    }

    @Override
    public String getRouteId() {
        // Empty string when no route has been planned yet.
        return route != null ? route.getRouteId() : "";
    }

    @Override
    public void setProgressIndex(int index) {
        navigation.setNextPointIndex(index);
    }

    /** The engine's guidance events: the stand-in engine sends none. */
    @Override
    public void setStateListener(NavigationListeners.StateListener listener) {
    }

    @Override
    public void setArrivalListener(NavigationListeners.ArrivalListener listener) {
        arrivalListener = listener;
    }

    @Override
    public void setRoute(LatLng from, LatLng to, TripContract.RouteCallback callback) {
        // Both route setters plan between the two points with no waypoints, each point wrapped by
        // poi.
        setRoutePois(poi(from), poi(to), callback);
    }

    @Override
    public void setRouteWithCallback(LatLng from, LatLng to, TripContract.RouteCallback callback) {
        setRoutePois(poi(from), poi(to), callback);
    }

    @Override
    public void setRouteJson(String json) {
        setMultiRouteData(json);
    }

    @Override
    public void setRoutePois(NaviPoi from, NaviPoi to, TripContract.RouteCallback callback) {
        // The callback is stored before planning and stays for later plans, including
        // recalculateRoute.
        routeCallback = callback;
        calculateRoute(from, to, null);
    }

    @Override
    public void setRouteCallback(TripContract.RouteCallback callback) {
        routeCallback = callback;
    }

    @Override
    public void setPoints(List<Overlay> overlays, List<LatLng> points, int zoom) {
        // Only the points are used for the zoom; the overlays are not passed on.
        zoomToSpan(null, points, zoom);
    }

    @Override
    public void setCenter(LatLng latLng) {
        getMap().moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    @Override
    public Marker getStartMarker() {
        return originMarker;
    }

    @Override
    public Marker getDestMarker() {
        return destMarker;
    }

    @Override
    public Polyline getRouteLine() {
        return routeLine;
    }

    @Override
    public void setCarMarker(LatLng latLng, int zIndex) {
        updateCarMarker(latLng, zIndex);
    }

    @Override
    public void clearMarker() {
        // Passing null through replace removes the origin marker and empties its slot.
        originMarker = replace(originMarker, null, 0);
    }

    @Override
    public void setEndMarker(LatLng latLng, int zIndex) {
        endMarker = replace(endMarker, latLng, zIndex);
    }

    @Override
    public void setDestMarker(LatLng latLng, int zIndex) {
        updateDestMarker(latLng, zIndex);
    }

    @Override
    public void clearDestMarker() {
        destMarker = replace(destMarker, null, 0);
    }

    /** The route is the scene's (the one guidance starts on), its line drawn in place of the last one. */
    private void takeRoute(NavRoute planned) {
        route = planned;
        // The old line is removed first, so at most one route line is on the map; planned must not
        // be null, since its points are read.
        if (routeLine != null) {
            routeLine.remove();
        }
        routeLine = getMap().addPolyline(new PolylineOptions().points(planned.getPoints()));
    }

    private static NaviPoi poi(LatLng point) {
        // The point gets an empty name and uid, as only coordinates are given.
        NaviPoi poi = new NaviPoi();
        poi.point = point;
        poi.name = "";
        poi.uid = "";
        return poi;
    }

    private Marker replace(Marker marker, LatLng latLng, int zIndex) {
        if (marker != null) {
            marker.remove();
        }
        // The old marker is always removed; a null position returns null so the slot ends empty,
        // otherwise a fresh marker is added with the given z-index.
        return latLng == null ? null : getMap().addMarker(new MarkerOptions(latLng).zIndex(zIndex));
    }
}
