package com.didi.nav.sdk.driver.order.trip;

import android.view.ViewGroup;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.nav.sdk.common.base.RouteSearch;
import com.didi.nav.sdk.common.util.ViewCallbacks;
import com.didi.nav.sdk.driver.BaseView;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NavigationStatus;
import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;

import java.util.List;

/**
 * Holds only interfaces: the contracts between the order trip presenters and the page parts they
 * drive.
 */
public class TripContract {

    /**
     * Has no methods, so implementing it places no requirement on a class.
     */
    public interface Trip {
    }

    /** The page of an order trip that its presenter drives. */
    public interface View {
    }

    /** An order trip page driven through its navigator (pickup, ...). */
    public interface NavPage extends View {
        android.content.Context getContext();

        com.didi.nav.sdk.common.navigation.core.NavigatorView getNavigator();

        MapOverlay getMapOverlay();
    }

    /** Markers and route line of the pickup page's map. */
    public interface MapOverlay {
        /**
         * zIndex orders overlapping markers; the higher value is drawn on top.
         */
        void updateCarMarker(com.didi.map.outer.model.LatLng latLng, int zIndex);

        void updatePassengerMarkers(List<com.didi.nav.sdk.common.model.PassengerMarker> markers);

        void updateDestMarker(com.didi.map.outer.model.LatLng latLng, int zIndex);

        com.didi.map.outer.model.MapElement getRouteElement();
    }

    /** The page's guidance panel as the trip presenter sees it. */
    public interface Model {
    }

    /** An order trip page with its map navigation, route overlay and bottom bar. */
    public interface Page extends View {
        android.content.Context getContext();

        Navigation getNavigation();

        RouteOverlay getRouteOverlay();

        BottomBar getBottomBar();
    }

    /** The page's navigation over the map: plans the route, light or full guidance, camera. */
    public interface Navigation {
        /**
         * The map view that this navigation draws on and moves the camera of.
         */
        com.didi.map.outer.map.MapView getMapView();

        void setMode(int mode);

        void setRouteEnabled(boolean enabled);

        void setActive(boolean active);

        boolean isActive();

        void setRouteReady(boolean ready);

        boolean isRouteDrawn();

        String getRouteId();

        void setProgressIndex(int index);

        void setStateListener(com.didi.nav.sdk.common.navigation.core.NavigationListeners.StateListener listener);

        void setArrivalListener(com.didi.nav.sdk.common.navigation.core.NavigationListeners.ArrivalListener listener);

        /** Plans from the position to the destination (the driver changed it). */
        void setRoute(com.didi.map.outer.model.LatLng from, com.didi.map.outer.model.LatLng to, RouteCallback callback);

        /** Plans from the position to the destination the passenger changed. */
        void setRouteWithCallback(com.didi.map.outer.model.LatLng from, com.didi.map.outer.model.LatLng to,
                RouteCallback callback);

        /** The passenger's own route choices (json) to plan along. */
        void setRouteJson(String json);

        void setRoutePois(NaviPoi from, NaviPoi to, RouteCallback callback);

        void setRouteCallback(RouteCallback callback);

        /**
         * Arguments go left, right, top, bottom, unlike Android's usual left, top, right, bottom
         * order.
         */
        void setPadding(int left, int right, int top, int bottom);

        /** Fits the camera to the overlays (and points). */
        void setPoints(List<com.didi.map.outer.model.Overlay> overlays, List<com.didi.map.outer.model.LatLng> points,
                int zoom);

        void setCenter(com.didi.map.outer.model.LatLng latLng);
    }

    /** The outcome of a route planning. */
    public interface RouteCallback {
        /**
         * The planned route arrives together with its waypoints in one call.
         */
        void onRouteReady(com.didi.navi.outer.navigation.NavRoute route,
                List<com.didi.navi.outer.navigation.NavWaypoint> waypoints);

        /**
         * No reason is passed; a caller only learns that planning failed.
         */
        void onRouteFailed();
    }

    /** Markers and line of the trip's route. */
    public interface RouteOverlay {
        com.didi.map.outer.model.Marker getStartMarker();

        com.didi.map.outer.model.Marker getDestMarker();

        com.didi.map.outer.model.Polyline getRouteLine();

        void setRoutePoints(List<com.didi.nav.sdk.common.model.RoutePoint> routePoints);

        void setMarker(com.didi.map.outer.model.LatLng latLng, int zIndex);

        void setCarMarker(com.didi.map.outer.model.LatLng latLng, int zIndex);

        void clearMarker();

        void setEndMarker(com.didi.map.outer.model.LatLng latLng, int zIndex);

        void setDestMarker(com.didi.map.outer.model.LatLng latLng, int zIndex);

        void clearDestMarker();
    }

    /** The bottom bar of the trip page: destination and route status. */
    public interface BottomBar {
        void setAddress(String address);

        void setStatusText(String text);

        /**
         * The loading flag and the state always arrive together in one call.
         */
        void show(boolean loading, int state);
    }

    /** Shows that a route is being planned. */
    public interface Loader {
        void show();

        void hide();
    }

    public interface RouteRequester {
        /**
         * Plans from fromPoint to toPoi through wayPointList; the answer comes through
         * RouteSearch.Callback, not through RouteCallback.
         */
        void requestRoute(NaviPoi fromPoint, NaviPoi toPoi, List<DriverRouteParamReq
                .WayPoint> wayPointList,
                                        final RouteSearch.Callback callback);
    }

    public interface TripPresenter {
        void setMode(int mode);
        void setNavStatus(NavigationStatus status);
        boolean isNavigating();
        void finishNavigation();
        void clearRoute();
        /**
         * Progress arrives in two forms: a distance here and a route index in setProgress.
         */
        void onRouteProgress(int distance);
        void setProgress(int routeIndex);
    }

    /**
     * The type parameter T is passed unchanged to BaseView.
     */
    public interface TripView<T> extends BaseView<T> {
        void setListener(final ViewCallbacks.Listener listener);

        void showLoading();

        void hideLoading();

        void setVisible(final boolean visible, final int routeCount);

        void setEnabled(final boolean enabled);

        void setTitle(final String title);

        void setSubtitle(final String subTitle);

        /**
         * The overlay and the panel each report their own state.
         */
        com.didi.nav.sdk.common.base.ViewStates.State getOverlayState();
        com.didi.nav.sdk.common.base.ViewStates.State getPanelState();

        void clearOverlay();

        void recycle();

        ViewGroup getContainer();
        ViewGroup getBottomContainer();
        List<PassengerInfo> getRoutes();
        int getCurrentIndex();
        int getMode();
        int getMaxCount();
    }
}
