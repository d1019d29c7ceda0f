package com.didi.nav.sdk.driver.order.presenter;

import android.content.Context;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.model.RoutePoint;

import java.util.List;

/** Contract between an order map page (wait, ...) and its presenter. */
public class OrderContract {

    /** The order page: its context and the map it shows. */
    public interface MapUi {
        Context getContext();

        MapView getMapView();
    }

    /** The order page's map: markers by z-index, the marked route points and the car. */
    public interface MapView {
        DidiMap getMap();

        void setMarker(LatLng latLng, int zIndex);

        void addMarker(LatLng latLng, int zIndex);

        void moveMarker(LatLng latLng, int zIndex);

        void addPassengerMarker(LatLng latLng, int zIndex);

        void setCarMarker(LatLng latLng, float bearing, int zIndex);

        void setRoutePoints(List<RoutePoint> routePoints);

        MapState getMapState();
    }

    /** What the order page's map shows now (its marked points), passed on to who draws along. */
    public interface MapState {
    }

    /** Handles what the driver does on the order page (retry, cancel) against the navigation engine. */
    public interface OperationHandler {
    }

    /** Told when the route of the order page was cleared. */
    public interface NavCallback {
        void onRouteCleared();
    }
}
