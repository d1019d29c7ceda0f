/*
 * Declares the passenger-side tracking contract, with no behaviour of its own. It covers
 * visibility and lifecycle, callback registration, car marker control, order data given as an
 * OrderProperty or raw route response bytes, remaining distance and ETA queries, and zoom and
 * margin control. Implementations come from ShareTrackFactory.createPassengerTracker, which
 * returns one only for the DIDI map vendor and null otherwise.
 */
package com.didi.map.sdk.sharetrack.core;

import com.didi.common.map.internal.MapElement;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.map.sdk.sharetrack.callback.PassPointInfoCallback;
import com.didi.map.sdk.sharetrack.callback.RouteChangeCallback;
import com.didi.map.sdk.sharetrack.callback.RoutePersonalCallback;
import com.didi.map.sdk.sharetrack.entity.OrderProperty;

import java.util.List;

public abstract class PassengerTracker {
    public abstract void destroy();

    public abstract void show();

    public abstract void hide();

    public abstract boolean isShown();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void setRoutePersonalCallback(RoutePersonalCallback routePersonalCallback);

    public abstract void setPassPointInfoCallback(PassPointInfoCallback passPointInfoCallback);

    public abstract void setRouteChangeCallback(RouteChangeCallback routeChangeCallback);

    public abstract LatLng getCurrentDriverPosition();

    public abstract boolean isAutoZoomToLeftRoute();

    public abstract void setAutoZoomToLeftRoute(boolean isFromServe);

    public abstract void setCarMarkerBitmap(BitmapDescriptor carMarkerBitmap);

    public abstract Marker getCarMarker();

    public abstract int getOrderStage();

    public abstract void setOrderProperty(OrderProperty orderProperty);

    public abstract void setOrderRouteResponse(byte[] responseData);

    public abstract int getOrderRouteParseRet();

    public abstract void setPsgBizType(int psgBizType);

    /**
     * setZoomPointsElements and zoomToNaviRoute take the same pair: a list of points and a list of
     * map elements.
     */
    public abstract void setZoomPointsElements(List<LatLng> zoomPoints, List<MapElement> zoomRoutes);

    public abstract void zoomToNaviRoute(List<LatLng> zoomPoints, List<MapElement> zoomRoutes);

    public abstract byte[] getOrderRouteRequest();

    public abstract long getCurrentRouteId();

    public abstract int getLeftDistance();

    public abstract int getLeftEta();

    /**
     * Margins come in top, left, bottom, right order. RouteSearcher.zoomToLeftRoute and
     * ShareTrackDriver.zoomToLeftRoute instead take left, right, top, bottom.
     */
    public abstract void setNavigationLineMargin(int top, int left, int bottom, int right);
}
