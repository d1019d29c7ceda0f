/*
 * Drives the map while a driver waits on an order: it draws origin, destination, waypoint, driver
 * and passenger markers, tracks passenger positions, and keeps the camera framed on them. onStart
 * stores the WaitRoute, registers for EventBus events and arms two main-looper timers. onMapReady
 * later creates the passenger overlay, the NavigationAdapter and the operation handler. Location
 * updates redraw the markers, while updateRoute gathers the points to frame and passes them to
 * drawRoute. Map gestures, visibility events and the locate callback pause or resume the auto-zoom
 * tick through the shared autoZoomStopped flag. onStop tears all of this down, after which the
 * handler is null and the zoom helpers do nothing.
 */
package com.didi.nav.sdk.driver.business.wait;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.common.navigation.data.GeoPoint;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.SdkConfig;
import com.didi.nav.sdk.common.model.RoutePoint;
import com.didi.nav.sdk.common.navigation.param.NavConfig;
import com.didi.nav.sdk.common.utils.LocationUtils;
import com.didi.nav.sdk.common.utils.Logger;
import com.didi.nav.sdk.driver.data.NavSource;
import com.didi.nav.sdk.driver.data.event.MapVisibleEvent;
import com.didi.nav.sdk.driver.data.event.RouteEvent;
import com.didi.nav.sdk.driver.data.event.ViewEvent;
import com.didi.nav.sdk.driver.order.presenter.BaseOrderPresenter;
import com.didi.nav.sdk.driver.order.presenter.OrderContract;
import com.didi.nav.sdk.driver.psglocation.PassengerLocationTracker;
import com.didi.nav.sdk.driver.psglocation.PassengerOverlay;
import com.didi.nav.sdk.driver.psglocation.PassengerTracker;
import com.didi.nav.sdk.driver.utils.GeoUtils;
import com.didi.nav.sdk.driver.utils.MathUtils;
import com.didi.nav.sdk.driver.utils.NavHelper;
import com.didi.nav.sdk.driver.utils.RouteUtils;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.map.maprouter.sdk.base.Passenger;
import com.didichuxing.map.maprouter.sdk.base.RouteInfo;
import com.didichuxing.map.maprouter.sdk.base.RoutePosition;
import com.didichuxing.map.maprouter.sdk.base.WayPoint;
import com.didichuxing.map.maprouter.sdk.base.WaitRoute;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitBusinessPresenter extends BaseOrderPresenter implements WaitContract.PaddingCallback {

    private static final String TAG = "WaitBusinessPresenter ";

    /**
     * Two message kinds share one handler, so removeMessages on one code never cancels the other
     * timer.
     */
    private static final int MSG_AUTO_ZOOM = 101;
    private static final int MSG_PERIODIC_ZOOM = 102;
    private static final int AUTO_ZOOM_DELAY_MS = 8000;
    private static final int PERIODIC_ZOOM_DELAY_MS = 60000;

    private WaitContract.View ui;
    private WaitRoute requester;
    private PassengerOverlay passengerOverlay;
    private PassengerTracker passengerTracker;
    /**
     * Last non-empty passenger list from the tracker; an empty or null update leaves the previous
     * list in place, so updateRoute keeps framing the old positions.
     */
    private List<Passenger> passengers;
    private PassengerTracker.Listener passengerListener = new PassengerTracker.Listener() {
        @Override
        public void onPassengersUpdated(List<Passenger> passengers) {
            // The records and the overlay refresh happen only for a non-empty list, and the
            // overlay is drawn only once onMapReady has created it.
            if (passengers != null && passengers.size() > 0) {
                WaitBusinessPresenter.this.passengers = passengers;
                RouteUtils.recordOrderInfo(requester, "wait", orderId);
                RouteUtils.recordRouteInfo(requester, "wait", orderId);
                RouteUtils.recordPassengers(passengers, orderId, true);
                if (passengerOverlay != null) {
                    passengerOverlay.show(passengers, 97, getOriginLatLng(), false, false, orderId);
                }
            }
        }
    };
    private PassengerTracker.Provider passengerProvider = new PassengerTracker.Provider() {

        @Override
        public List<Passenger> getPassengers() {
            // The tracker takes its passenger list from the view; it gets null once the view
            // reference is gone.
            return ui != null ? ui.getPassengerList() : null;
        }
    };
    private WaitOperation waitOperation;
    /**
     * Set by pauseAutoZoom and onStop, cleared by resumeAutoZoom and onStart; while set, every
     * tick of either timer skips its work.
     */
    private boolean autoZoomStopped = false;
    /**
     * True from the start of a map gesture until the next auto-zoom tick or onRetry;
     * onOperationChanged reads it to decide whether to reset the zoom button.
     */
    private boolean operating = false;
    private Handler zoomHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // While stopped, a pending auto-zoom message is dropped without re-arming, but the
            // periodic message re-arms itself. The 60-second cycle therefore survives a pause and
            // resumes refreshing as soon as the flag clears.
            if (autoZoomStopped) {
                Logger.d(TAG, "Auto zoom to best view and is stopped");
                if (msg != null && msg.what == MSG_PERIODIC_ZOOM) {
                    sendEmptyMessageDelayed(MSG_PERIODIC_ZOOM, PERIODIC_ZOOM_DELAY_MS);
                }
                return;
            }
            if (msg != null) {
                switch (msg.what) {
                    // The auto-zoom tick re-arms itself every 8 seconds; it reframes only while
                    // the map is visible, but it always clears operating so the next gesture end
                    // can reset the zoom button.
                    case MSG_AUTO_ZOOM:
                        if (mapVisible) {
                            Logger.d(TAG, "Auto zoom to best view");
                            updateRoute();
                        }
                        operating = false;
                        Logger.d(TAG, "Auto zoom to best view and begin again");
                        zoomHandler.sendEmptyMessageDelayed(MSG_AUTO_ZOOM, AUTO_ZOOM_DELAY_MS);
                        break;
                    case MSG_PERIODIC_ZOOM:
                        refreshMap();
                        zoomHandler.sendEmptyMessageDelayed(MSG_PERIODIC_ZOOM, PERIODIC_ZOOM_DELAY_MS);
                        break;
                }
            }
        }
    };

    public WaitBusinessPresenter(OrderContract.MapUi ui, String orderId, int businessType) {
        super(ui, orderId, businessType);
        // The cast requires callers to pass a WaitBusinessView; any other MapUi fails here with
        // ClassCastException.
        this.ui = (WaitBusinessView) ui;
    }

    @Override
    protected void onLocationUpdate(final LatLng location) {
        if (mapView != null) {
            // The origin marker and the waypoint list are rebuilt from requester on every update,
            // so a null requester yields a null origin and a null waypoint list.
            mapView.setMarker(getOriginLatLng(), 99);
            mapView.setRoutePoints(buildRoutePoints());
            EventBus.getDefault().post(new RouteEvent(mapView.getMapState()));
            // no separate current-position markers when the location coincides with the destination
            boolean allowInsertCurGpsPoint = true;
            if (requester != null) {
                LatLng destLatLng = toLatLng(requester.getDestination());
                // Both axes must lie within about 1e-5 degrees of the destination. For example, a
                // location 0.000005 degrees away in latitude and longitude counts as the
                // destination, and no location or passenger marker is added.
                if (destLatLng != null && location != null
                        && (Math.abs(destLatLng.latitude - location.latitude) <= 9.999999747378752e-06)
                        && (Math.abs(destLatLng.longitude - location.longitude) <= 9.999999747378752e-06)) {
                    allowInsertCurGpsPoint = false;
                }
            }
            if (location != null && allowInsertCurGpsPoint) {
                mapView.addMarker(location, 98);
            }

            if (requester != null) {
                LatLng destLatLng = toLatLng(requester.getDestination());
                if (destLatLng != null) {
                    mapView.moveMarker(destLatLng, 99);
                }
            }

            if (location != null && allowInsertCurGpsPoint) {
                mapView.addPassengerMarker(location, 100);
            }

            // The car marker uses the location manager's last fix and its bearing, not the
            // location passed in, so it is skipped when no fix exists yet.
            DIDILocation latestLocation = DIDILocationManager.getInstance(context).getLastKnownLocation();
            if (latestLocation != null) {
                mapView.setCarMarker(
                        new LatLng(latestLocation.getLatitude(), latestLocation.getLongitude()),
                        latestLocation.getBearing(), 95);
            }
        }
    }

    /**
     * Turns each waypoint into a RoutePoint of type 99 that keeps its label. It returns null, not
     * an empty list, when there is no route or no waypoint.
     */
    private List<RoutePoint> buildRoutePoints() {
        if (requester != null) {
            List<WayPoint> points = requester.getWayPoints();
            if (points != null && points.size() > 0) {
                List<RoutePoint> rps = new ArrayList<RoutePoint>();
                for (WayPoint point : points) {
                    RoutePoint rp = new RoutePoint();
                    rp.latLng = toLatLng(point.position);
                    rp.type = 99;
                    rp.label = point.label;
                    rps.add(rp);
                }
                return rps;
            }
        }
        return null;
    }

    @Override
    protected void onOperationChanged(boolean isOperation) {
        Logger.d(TAG, "operationMap isOperation：" + isOperation);
        // The start of a gesture pauses auto zoom so the camera is not pulled away. At the end,
        // the 8-second wait restarts from zero, and the button is reset only if an auto-zoom tick
        // has already cleared operating since the gesture began.
        if (isOperation) {
            ui.updateZoomBtnStatus(true);
            pauseAutoZoom();
            operating = true;
        } else {
            resumeAutoZoom();
            if (!operating) {
                Logger.d(TAG, "operationMap updateZoomBtnStatus");
                ui.updateZoomBtnStatus(false);
            }
        }
    }

    @Override
    public void onStart(RouteInfo requester) {
        // requester is set before the base start, so this class's overrides see the new route if
        // the base class calls them from there.
        this.requester = (WaitRoute) requester;
        super.onStart(requester);
        autoZoomStopped = false;
        // EventBus rejects a second registration of the same subscriber, so onStart and onStop
        // must alternate.
        EventBus.getDefault().register(this);
        resumeAutoZoom();
        startPassengerTracking();
        schedulePeriodicZoom();
        Logger.d(TAG, "onStart()");
    }

    @Override
    protected OrderContract.OperationHandler createOperationHandler() {
        // Created once and cached; a later call keeps the WaitOperation built with the adapter
        // that existed on the first call.
        if (waitOperation == null) {
            waitOperation = new WaitOperation(navigationAdapter);
        }
        return waitOperation;
    }

    @Override
    protected LatLng getCurrentLatLng() {
        // Falls back to the route origin when the location manager has no fix, and returns null if
        // there is no route either.
        LatLng driverLatLng = LocationUtils.toLatLng(DIDILocationManager.getInstance(context).getLastKnownLocation());
        if (driverLatLng != null) {
            return driverLatLng;
        } else {
            return getOriginLatLng();
        }
    }

    private LatLng getOriginLatLng() {
        return requester != null ? toLatLng(requester.getOrigin()) : null;
    }

    @Override
    protected LatLng getDestinationLatLng() {
        // requester must be non-null here. A destination is rejected only when both coordinates
        // are exactly 0, so (0, 12.5) is still returned.
        RoutePosition destination = requester.getDestination();
        LatLng destLatLng = null;
        if (destination != null && destination.latLng != null && (destination.latLng.latitude != 0 || destination.latLng.longitude != 0)) {
            destLatLng = toLatLng(destination);
        }
        return destLatLng;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgViewEvent(ViewEvent event) {
        // A null event is treated as invisible and hides the map view.
        if (event != null && event.isVisible()) {
            ui.showMapView();
        } else {
            ui.hideMapView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapVisibleEvent(MapVisibleEvent event) {
        if (event != null) {
            // mapVisible also gates the auto-zoom tick, so hiding the map both pauses the timer
            // and stops any reframe already queued.
            this.mapVisible = event.isVisible();
            if (mapVisible) {
                resumeAutoZoom();
            } else {
                pauseAutoZoom();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag and the message removal come before zoomHandler is nulled, so no pending tick
        // can run after teardown and later resume or pause calls become no-ops.
        autoZoomStopped = true;
        ui.hideZoomControls();
        pauseAutoZoom();
        cancelPeriodicZoom();
        stopPassengerTracking();
        if (passengerOverlay != null) {
            passengerOverlay.remove();
            passengerOverlay = null;
        }
        EventBus.getDefault().unregister(this);
        zoomHandler = null;
        Logger.d(TAG, "onStop()");
    }

    @Override
    public void onCancel() {
        // Only clears the drawn route; timers and tracking keep running until onStop.
        NavHelper.clearRoute(context, false, navCallback, false);
    }

    @Override
    public void onRetry() {
        // Clearing operating lets the next gesture end reset the zoom button without waiting for a
        // tick.
        operating = false;
        updateRoute();
    }

    @Override
    protected void updateRoute() {
        // Collects the points the camera must fit. The origin is added even when null. The driver
        // and each usable passenger add themselves plus the point GeoUtils.mirrorPoint derives
        // from them and the origin. With a fix and two valid passengers this gives 1 + 2 + 2×2 = 7
        // points.
        List<LatLng> linePoints = new ArrayList<LatLng>();
        LatLng origin = getOriginLatLng();
        linePoints.add(origin);

        // The cached base-class location is fetched only when missing, so once set it is reused
        // rather than refreshed here.
        if (lastLocation == null) {
            lastLocation = DIDILocationManager.getInstance(context).getLastKnownLocation();
        }
        if (lastLocation != null) {
            LatLng driver = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            linePoints.add(driver);
            linePoints.add(GeoUtils.mirrorPoint(driver, origin));
        }

        if (passengers != null && passengers.size() > 0) {
            for (Passenger passenger : passengers) {
                GeoPoint pos = passenger.getPosition();
                // A passenger is skipped if either coordinate is reported zero by
                // MathUtils.isZero, unlike the destination check, which needs both to be zero.
                if (pos != null && !MathUtils.isZero(pos.latitude)
                        && !MathUtils.isZero(pos.longitude)) {
                    LatLng p = new LatLng(pos.latitude, pos.longitude);
                    linePoints.add(p);
                    linePoints.add(GeoUtils.mirrorPoint(p, origin));
                }
            }
        }

        drawRoute(linePoints);
    }

    @Override
    protected List<DriverRouteParamReq.PassPoint> buildRouteParams() {
        if (requester != null) {
            List<WayPoint> points = requester.getWayPoints();
            if (points != null && points.size() > 0) {
                List<DriverRouteParamReq.PassPoint> nodes = new ArrayList<DriverRouteParamReq.PassPoint>();
                for (WayPoint point : points) {
                    DriverRouteParamReq.PassPoint node = new DriverRouteParamReq.PassPoint();
                    node.latLng = toLatLng(point.position);
                    node.pointId = point.pointId;
                    node.orderId = point.orderId;
                    node.pointType = point.pointType;
                    nodes.add(node);
                }
                return nodes;
            }
        }
        return null;
    }

    @Override
    protected void onMapReady(final com.didi.map.outer.map.DidiMap map) {
        // A successful locate pauses auto zoom and centres the camera on the fix; a failure
        // re-arms the auto-zoom tick instead.
        NavHelper.startRoute(ContextProvider.get(), mapView, context, map, navCallback, null, "wait_service", new NavHelper.Callback() {
            @Override
            public void onLocated(LatLng latLng) {
                pauseAutoZoom();
                if (map != null) {
                    com.didi.map.outer.map.CameraUpdate us = com.didi.map.outer.map.CameraUpdateFactory.newLatLng(latLng);
                    map.moveCamera(us);
                }
            }

            @Override
            public void onFailed() {
                resumeAutoZoom();
            }
        });
        if (mapView != null) {
            mapView.setMarker(getOriginLatLng(), 99);
            EventBus.getDefault().post(new RouteEvent(mapView.getMapState()));
        }
        if (map != null) {
            // The overlay exists only after the map is ready, so passenger updates that arrive
            // earlier change the list without drawing it.
            passengerOverlay = new PassengerOverlay(context, map);
        }
        NavConfig params = new NavConfig(false, getBizType(), orderId, businessType, "", "", "", NavSource.DRAW.getCode(),
                SdkConfig.getInstance().getMapType(), true, false);
        // The adapter must be assigned before createOperationHandler, because the first call
        // captures navigationAdapter in the new WaitOperation.
        navigationAdapter = new NavigationAdapter(context, map, params);
        operationHandler = createOperationHandler();
        refreshMap();
    }

    private void resumeAutoZoom() {
        autoZoomStopped = false;

        if (zoomHandler != null) {
            // Removing first keeps a single pending auto-zoom message, so each resume restarts the
            // full 8-second wait instead of stacking ticks.
            zoomHandler.removeMessages(MSG_AUTO_ZOOM);
            zoomHandler.sendEmptyMessageDelayed(MSG_AUTO_ZOOM, AUTO_ZOOM_DELAY_MS);
        }
    }

    private void pauseAutoZoom() {
        autoZoomStopped = true;
        if (zoomHandler != null) {
            zoomHandler.removeMessages(MSG_AUTO_ZOOM);
        }
    }

    private void schedulePeriodicZoom() {
        if (zoomHandler != null) {
            // Same replace-then-post rule for the 60-second timer, so repeated onStart calls do
            // not multiply refreshes.
            zoomHandler.removeMessages(MSG_PERIODIC_ZOOM);
            zoomHandler.sendEmptyMessageDelayed(MSG_PERIODIC_ZOOM, PERIODIC_ZOOM_DELAY_MS);
        }
    }

    private void cancelPeriodicZoom() {
        if (zoomHandler != null) {
            zoomHandler.removeMessages(MSG_PERIODIC_ZOOM);
        }
    }

    @Override
    public void setTopPadding(int dimension) {
        // Each padding change immediately reframes so the fitted points stay clear of the new
        // inset.
        topPadding = dimension;
        updateRoute();
    }

    @Override
    public void setBottomPadding(int dimension) {
        bottomPadding = dimension;
        updateRoute();
    }

    private void startPassengerTracking() {
        // Nothing starts when the route has passengers disabled, and the listener then never fills
        // the passenger list.
        if (!RouteUtils.isPassengerEnabled(requester)) {
            return;
        }
        Logger.d(TAG, " startGetPassenger");
        // The tracker is built and wired only once; later starts reuse it with the original
        // request parameters.
        if (passengerTracker == null) {
            passengerTracker = new PassengerLocationTracker(context);
            passengerTracker.setProvider(passengerProvider);
            passengerTracker.setRequestParams(RouteUtils.getPassengerParams(requester));
            passengerTracker.setListener(passengerListener);
        }
        passengerTracker.start();
    }

    private void stopPassengerTracking() {
        if (passengerTracker != null) {
            // Listener and provider are detached before destroy, so a late tracker callback cannot
            // reach this presenter.
            passengerTracker.setListener(null);
            passengerListener = null;
            passengerTracker.setProvider(null);
            passengerProvider = null;
            passengerTracker.destroy();
            passengerTracker = null;
            Logger.d(TAG, "stopGetPassenger ok");
        }
    }

}
