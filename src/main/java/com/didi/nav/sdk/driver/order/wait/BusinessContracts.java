/*
 * Defines the contracts between the waiting-screen view, its presenter and route search. The host
 * supplies a context and map view and receives its presenter, and a route requester runs a search
 * that reports through a single-route callback.
 */
package com.didi.nav.sdk.driver.order.wait;

import android.content.Context;

import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.route.RouteSearcher;
import com.didi.nav.sdk.driver.BusinessView;
import com.didi.navi.outer.json.DriverRouteParamReq;

import java.util.List;

public interface BusinessContracts
{
    interface Host<BusinessInfo> extends BusinessView<BusinessInfo> {
        Context getContext();

        MapView getMapView();

        void setPresenter(Listener presenter);
    }

    interface Listener {
        void onStateChanged(int state);
        void onTabSelected(int index);
    }

    interface RouteRequester {
        /**
         * Destination comes before origin; BaseWaitBusinessPresenter calls it in this order.
         */
        void searchRoute(LatLng destination, LatLng origin, List<DriverRouteParamReq.WayPoint> params,
                           RouteSearcher.GetSingleRouteCallback callback);
    }
}
