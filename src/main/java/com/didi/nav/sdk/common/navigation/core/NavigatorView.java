package com.didi.nav.sdk.common.navigation.core;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapElement;
import com.didi.nav.sdk.common.model.NavMessage;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NavRouteItem;

import java.util.List;

/** The navigation of an order page: plans the route, guides and shows it on the page's map. */
public interface NavigatorView {

    DidiMap getMap();

    android.view.View getNavView();

    void setScene(int scene);

    void setGuideEnabled(boolean enabled);

    boolean isNavigating();

    /** Starts (or ends) the guidance along the planned route. */
    void setNavigating(boolean navigating);

    String getTraceId();

    void updateOriginLocation(LatLng latLng);

    void setAutoRebuildPath(boolean enabled);

    void setOffRouteLocating(boolean enabled);

    void updatePickupMode(int mode);

    /** The passenger's route choices (json) to plan along. */
    void setMultiRouteData(String data);

    void calculateRoute(NaviPoi from, NaviPoi to, List<DriverRouteParamReq.RoutePoint> wayPoints);

    void recalculateRoute(List<DriverRouteParamReq.RoutePoint> wayPoints);

    void setPadding(int left, int right, int top, int bottom);

    void zoomToSpan(List<MapElement> elements, List<LatLng> points, int zoom);

    void setOnNavMessageListener(OnNavMessageListener listener);

    void setOnModeChangeListener(OnModeChangeListener listener);

    void setOnRouteListener(OnRouteListener listener);

    interface OnNavMessageListener {
        void onNavMessage(NavMessage message);
    }

    interface OnModeChangeListener {
        /** Back from full guidance to the order page (or the other way). */
        void onModeChanged(boolean isBack);
    }

    /** Planned routes and arrival at the destination. */
    interface OnRouteListener {
        void onRoutes(NavRoute route, List<NavRouteItem> routes);

        void onRouteFailed();

        /** {@code encrypt}: the engine's own arrival judgement with the arrival point. */
        void onArrived(boolean encrypt, GeoPoint point);
    }
}
