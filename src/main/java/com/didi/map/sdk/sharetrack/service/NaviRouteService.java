/*
 * Contract for fetching the navigation speech text and requesting routes, each described by a
 * RouteRequest. Only the distance request takes a callback for the outcome.
 */
package com.didi.map.sdk.sharetrack.service;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.listener.RouteCallback;

public interface NaviRouteService {
    String getNavigationTTS();

    void reqestNaviRoute(RouteRequest routeRequest);

    void requestNaviRouteDistance(RouteRequest routeRequest, RouteCallback routeCallback);

    /**
     * Plain mutable holder whose public fields the caller fills in before passing it to either
     * request method.
     */
    public static class RouteRequest {
        public String cityId;
        public String driverId;
        public String extraInfo;
        public long timestamp;
        public LatLng destination;
        public String orderId;
        public OrderInfo orderInfo;
        public LatLng origin;
        public int type;
    }
}
