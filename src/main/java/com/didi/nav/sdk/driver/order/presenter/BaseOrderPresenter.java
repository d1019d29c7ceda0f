/*
 * Base presenter for an order map page: it drives the page's map and markers from location fixes
 * and fits the camera around route points. At each start it fetches the map view from the ui and,
 * if there is one, passes its map to the subclass's onMapReady. Each non-null fix is stored in
 * lastLocation and handed on as a LatLng to onLocationUpdate. refreshMap redraws the markers at
 * the subclass's current position and then calls updateRoute. onStop drops the map view, map and
 * operation handler, so drawRoute does nothing after a stop.
 */
package com.didi.nav.sdk.driver.order.presenter;

import android.content.Context;

import com.didi.map.outer.map.CameraUpdateFactory;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.nav.sdk.common.BasePresenter;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.driver.state.DriverNavTracker;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.map.maprouter.sdk.base.RouteInfo;
import com.didichuxing.map.maprouter.sdk.base.RoutePosition;

import java.util.List;

/** Base of the order map pages (wait, ...): map, markers on location changes, best view of the route points. */
public abstract class BaseOrderPresenter extends BasePresenter<RouteInfo> {

    /**
     * Inset kept free on every side when fitting the camera; drawRoute adds the page's top and
     * bottom paddings to it.
     */
    protected static final int PADDING = 100;

    protected final OrderContract.MapUi ui;
    protected final String orderId;
    protected final int businessType;
    protected OrderContract.MapView mapView;
    protected DidiMap map;
    protected NavigationAdapter navigationAdapter;
    protected OrderContract.OperationHandler operationHandler;
    /**
     * Only non-null fixes reach this field, so a null fix leaves the previous one in place.
     */
    protected DIDILocation lastLocation;
    protected boolean mapVisible = true;
    /**
     * Extra space kept free above and below the route in drawRoute, on top of PADDING.
     */
    protected int topPadding;
    protected int bottomPadding;

    /**
     * After onStop has dropped mapView, a route-cleared notice changes nothing.
     */
    protected OrderContract.NavCallback navCallback = new OrderContract.NavCallback() {
        @Override
        public void onRouteCleared() {
            if (mapView != null) {
                mapView.setRoutePoints(null);
            }
        }
    };

    public BaseOrderPresenter(OrderContract.MapUi ui, String orderId, int businessType) {
        // The context comes from the ui, so ui must be non-null before anything else runs.
        super(ui.getContext());
        this.ui = ui;
        this.orderId = orderId;
        this.businessType = businessType;
    }

    @Override
    public void onStart(RouteInfo info) {
        super.onStart(info);
        // The map view is fetched at every start because onStop clears it.
        mapView = ui.getMapView();
        if (mapView != null) {
            map = mapView.getMap();
            // onMapReady runs only when the ui has a map view, and it receives whatever getMap
            // returns.
            onMapReady(map);
        }
    }

    @Override
    public void onLocationChanged(DIDILocation location) {
        // A null fix is ignored: no marker update and no change to lastLocation.
        if (location == null) {
            return;
        }
        lastLocation = location;
        onLocationUpdate(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    public void onStop() {
        mapView = null;
        map = null;
        operationHandler = null;
    }

    /** Redraws the markers at the current position and fits the view again. */
    protected void refreshMap() {
        // Markers are moved first, then the route is refitted.
        onLocationUpdate(getCurrentLatLng());
        updateRoute();
    }

    /** Fits the camera to the given points inside the page's paddings. */
    protected void drawRoute(List<LatLng> points) {
        if (map == null || points == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Only non-null points count, so a list such as [null, null] gives 0 and the camera does
        // not move.
        int count = 0;
        for (LatLng point : points) {
            if (point != null) {
                builder.include(point);
                count++;
            }
        }
        if (count > 0) {
            // With topPadding 50 and bottomPadding 300, the insets are left 100, right 100, top
            // 150 and bottom 400.
            map.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), PADDING, PADDING,
                    topPadding + PADDING, bottomPadding + PADDING));
        }
    }

    protected String getBizType() {
        // The business type comes from the driver nav tracker singleton, not from this order's
        // businessType field.
        return DriverNavTracker.getInstance().getBizType();
    }

    protected static LatLng toLatLng(RoutePosition position) {
        return position == null ? null : position.latLng;
    }

    public void onRetry() {
    }

    public void onCancel() {
    }

    protected abstract void onMapReady(DidiMap map);

    protected abstract void onLocationUpdate(LatLng location);

    protected abstract void onOperationChanged(boolean isOperation);

    protected abstract OrderContract.OperationHandler createOperationHandler();

    protected abstract LatLng getCurrentLatLng();

    protected abstract LatLng getDestinationLatLng();

    protected abstract void updateRoute();

    protected abstract List<DriverRouteParamReq.PassPoint> buildRouteParams();
}
