/*
 * Base presenter for order map pages. Once the page's map view delivers its map asynchronously, it
 * keeps the map and a MarkerDrawer for it and hands the map to the subclass's onMapReady. Location
 * updates are remembered and passed to the subclass's drawRouteMarkers, and zoomToPoints fits the
 * camera to given points within the page's paddings. The map is held only between map readiness
 * and onStop, and zoomToPoints does nothing outside that window.
 */
package com.didi.nav.sdk.driver.order.base;

import android.graphics.Rect;
import android.os.Bundle;

import com.didi.map.outer.map.CameraUpdateFactory;
import com.didi.map.outer.map.MapController;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.map.OnMapReadyCallback;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.nav.sdk.common.BasePresenter;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.map.maprouter.sdk.base.BaseRoute;
import com.didichuxing.map.maprouter.sdk.base.RouterPoi;

import java.util.List;

/** Base of the (carpool) order map pages: map ready, route markers, best view inside the page's paddings. */
public abstract class BaseOrderPresenter extends BasePresenter<BaseRoute> {

    protected final OrderContract.View orderView;
    protected final String orderId;
    protected final int orderType;
    /**
     * Null until the map is ready and again after onStop.
     */
    protected MapController map;
    protected MarkerDrawer markerDrawer;
    protected Bundle pageParams;
    /**
     * Most recent non-null location from onLocationChanged.
     */
    protected DIDILocation lastLocation;
    /** Map paddings (px) kept free for the page's cards. */
    protected final Rect mapPadding = new Rect(100, 100, 100, 100);
    /** Seconds left to wait (for this and for the earliest passenger). */
    protected int remainTime;
    protected int minRemainTime;

    public BaseOrderPresenter(OrderContract.View orderView, String orderId, int orderType) {
        super(orderView.getContext());
        this.orderView = orderView;
        this.orderId = orderId;
        this.orderType = orderType;
        // Page parameters are read once here, at construction.
        this.pageParams = orderView.getPageParams();
    }

    @Override
    public void onStart(BaseRoute route) {
        super.onStart(route);
        MapView mapView = orderView.getMapView();
        // Without a map view no map is requested, so map and markerDrawer stay null.
        if (mapView == null) {
            return;
        }
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapController readyMap) {
                // map and markerDrawer are set before the subclass's onMapReady runs, so it can
                // use both.
                map = readyMap;
                markerDrawer = new MarkerDrawer(readyMap);
                BaseOrderPresenter.this.onMapReady(readyMap);
            }
        });
    }

    @Override
    public void onLocationChanged(DIDILocation location) {
        // Null locations are dropped, leaving the previous lastLocation in place.
        if (location != null) {
            lastLocation = location;
            drawRouteMarkers(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    public void onStop() {
        // Only the map is cleared; markerDrawer still refers to the old map.
        map = null;
    }

    /** Fits the camera to the points inside the map paddings. */
    protected void zoomToPoints(List<LatLng> points) {
        if (map == null || points == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Null points are skipped and not counted: [null, A] fits to A alone, while [null] moves
        // nothing, because an empty builder is never built.
        int count = 0;
        for (LatLng point : points) {
            if (point != null) {
                builder.include(point);
                count++;
            }
        }
        if (count > 0) {
            map.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), mapPadding.left,
                    mapPadding.right, mapPadding.top, mapPadding.bottom));
        }
    }

    protected static LatLng toLatLng(RouterPoi poi) {
        // A null poi or null coordinates give null, which zoomToPoints then skips.
        return poi == null || poi.latLng == null ? null : new LatLng(poi.latLng.latitude, poi.latLng.longitude);
    }

    protected abstract void onMapReady(MapController map);

    protected abstract void drawRouteMarkers(LatLng addressLatLng);

    protected abstract void operationMap(boolean isZoom);

    protected abstract List<DriverRouteParamReq.WayPoint> getWayPoints();

    protected abstract OrderContract.MapState getMapState();

    protected abstract LatLng getCurrentLatLng();

    protected abstract LatLng getDestLatLng();

    protected abstract void zoomToBestView();
}
