/*
 * Contracts for a route page: a presenter that gives the context, map view and host and takes its
 * view, and a requester that plans a route between two points around avoid zones and answers
 * through a route result callback.
 */
package com.didi.nav.sdk.driver.order.route;

import android.content.Context;

import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.route.RouteCallbacks;
import com.didi.nav.sdk.host.NavHost;
import com.didi.navi.outer.json.DriverRouteParamReq;

import java.util.List;

public interface RouteContract {
    interface RouteView {
    }

    interface Overlay {
    }

    interface Presenter<V> {
        Context getContext();

        MapView getMapView();

        void setView(V view);

        NavHost getHost();
    }

    interface RouteRequester {
        void requestRoute(LatLng startPoint, LatLng endPoint, List<DriverRouteParamReq.AvoidZone> avoidZones,
                          RouteCallbacks.RouteResultCallback callback);
    }
}
