/*
 * Runs the carpool driver's waiting page: it binds map tools, draws either the first stop or the
 * route start, polls passenger locations and keeps the camera fitted to the stop, the driver and
 * the passengers. onStart stores the route, registers on EventBus, starts an auto-zoom loop on the
 * main looper and starts passenger polling. onStop tears each of these down in turn. Map gestures,
 * location picking and map visibility events pause or resume the loop through the shared flags
 * stopped, operating and autoZoomToBestView.
 */
package com.didi.nav.sdk.driver.carpool.wait;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.util.LocationConverter;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.driver.utils.CoordinateUtils;
import com.didi.nav.sdk.driver.utils.WaitPageHelper;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.map.maprouter.sdk.base.BaseRoute;
import com.didichuxing.map.maprouter.sdk.base.PassengerLocation;
import com.didichuxing.map.maprouter.sdk.base.CarpoolRoute;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarpoolWaitBusinessPresenter extends com.didi.nav.sdk.driver.order.base.BaseOrderPresenter implements CarpoolWaitContract.Presenter {
    private static final String TAG = "CarpoolWaitBusinessPresenter";
    private CarpoolWaitContract.View view;

    private com.didi.nav.sdk.driver.psglocation.PassengerOverlay passengerOverlay;
    private com.didi.nav.sdk.driver.psglocation.PassengerLocationPoller passengerPoller;
    private CarpoolRoute route;

    private List<PassengerLocation> passengers;
    /**
     * Receives each polling result. Null or empty results are ignored, so passengers keeps the
     * last non-empty list for zoomToBestView instead of being cleared.
     */
    protected com.didi.nav.sdk.driver.psglocation.PassengerLocationPoller.Listener passengerListener = new com.didi.nav.sdk.driver.psglocation.PassengerLocationPoller.Listener() {
        @Override
        public void onPassengerLocations(List<PassengerLocation> passengerLocationsList) {

            if (passengerLocationsList != null && passengerLocationsList.size() > 0) {
                passengers = passengerLocationsList;

                com.didi.nav.sdk.driver.utils.CarpoolOrderUtils.trackOrders(route, "wait", orderId);
                com.didi.nav.sdk.driver.utils.CarpoolOrderUtils.trackStops(route, "wait", orderId);
                com.didi.nav.sdk.driver.utils.CarpoolOrderUtils.trackPassengers(passengerLocationsList, orderId, true);

                // The overlay exists only after onMapReady got a non-null map, so results that
                // arrive earlier are tracked but not drawn.
                if (passengerOverlay != null) {
                    passengerOverlay.draw(passengerLocationsList, 97, getOriginLatLng(), false,
                            false, orderId);
                }
            }
        }
    };

    public CarpoolWaitBusinessPresenter(com.didi.nav.sdk.driver.order.base.OrderContract.View orderView, String id, int type) {
        super(orderView, id, type);
        // orderView must also implement CarpoolWaitContract.View, or this cast throws
        // ClassCastException.
        view = (CarpoolWaitContract.View) orderView;
    }

    /**
     * Returns null until onStart has set route.
     */
    private LatLng getOriginLatLng() {
        if (route != null) {
            return toLatLng(route.getStartPoint());
        }
        return null;
    }

    @Override
    public void onStart(BaseRoute route) {
        // The route must be a CarpoolRoute. Assigning it before super.onStart means the overridden
        // helpers that read route see it if the superclass start calls them.
        this.route = (CarpoolRoute) route;

        super.onStart(route);
        // The EventBus registration here must be paired with the unregister in onStop, because
        // EventBus rejects a second registration of the same subscriber.
        stopped = false;
        EventBus.getDefault().register(this);
        restartAutoZoom();
        startPassengerLocation();
        NavLog.i(TAG, "onStart()");
    }

    @Override
    protected void onMapReady(com.didi.map.outer.map.MapController map) {
        // Picking a location halts auto-zoom so the camera stays on the chosen point. Dismissing
        // the tools restarts the 8 second countdown.
        WaitPageHelper.bindMapTools(WaitPageManager.getInstance(), markerDrawer, context, map, pageParams, null,
                "wait_service", new WaitPageHelper.Callback() {
                    @Override
                    public void onLocationSelected(LatLng latLng) {
                        stopAutoZoom();
                        if (map != null) {
                            com.didi.map.outer.map.CameraUpdate cameraUpdate = com.didi.map.outer.map.CameraUpdateFactory.newLatLng(latLng);
                            map.moveCamera(cameraUpdate);
                        }
                    }

                    @Override
                    public void onDismiss() {
                        restartAutoZoom();
                    }
                });
        if (map != null) {
            passengerOverlay = new com.didi.nav.sdk.driver.psglocation.PassengerOverlay(context, map);
        }
        // The first marker draw also performs the first camera fit.
        drawRouteMarkers(null);
    }

    private static final int AUTO_ZOOM_MSG = 0x65;
    private static final int AUTO_ZOOM_DELAY_MS = 8 * 1000;
    /**
     * Set by MapVisibleEvent. While false, handler ticks skip the zoom but keep rescheduling.
     */
    private boolean autoZoomToBestView = true;
    /**
     * True from the start of a user zoom gesture until a handler tick or onResetZoomClick clears
     * it.
     */
    private boolean operating = false;
    private boolean stopped = false;
    // Re-fits the best view periodically until stopped.
    private Handler autoZoomHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // When stopped, the message is consumed without being reposted, so the loop ends until
            // restartAutoZoom posts a new one.
            if (msg != null && msg.what == AUTO_ZOOM_MSG) {
                if (stopped) {
                    NavLog.i(TAG, "Auto zoom to full nav return");
                    return;
                }
                if (autoZoomToBestView) {
                    NavLog.i(TAG, "Auto zoom to best view");
                    zoomToBestView();
                }
                // Clearing operating lets the next gesture end reset the zoom button.
                operating = false;
                NavLog.i(TAG, "Auto zoom to best view and loop again");
                autoZoomHandler.sendEmptyMessageDelayed(AUTO_ZOOM_MSG, AUTO_ZOOM_DELAY_MS);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void drawRouteMarkers(LatLng addressLatLng) {
        List<LatLng> waypoints = getRoutePoints(true);
        if (waypoints != null && waypoints.size() > 0) {
            int[] routeIds = getRouteIds(waypoints.size());
            markerDrawer.drawStops(waypoints, 99, routeIds);
            EventBus.getDefault().post(new com.didi.nav.sdk.driver.data.event.MarkerEvent(markerDrawer.getStopMarkers()));
        } else {
            markerDrawer.drawStart(getOriginLatLng(), 98);
            EventBus.getDefault().post(new com.didi.nav.sdk.driver.data.event.MarkerEvent(markerDrawer.getStartMarker()));
        }
        zoomToBestView();
    }

    @Override
    protected void operationMap(boolean isZoom) {
        NavLog.i(TAG, "operationMap isOperation：" + isZoom);
        if (isZoom == true) {
            view.updateZoomBtnStatus(true);
            stopAutoZoom();
            operating = true;
        } else {
            restartAutoZoom();
            if (!operating) {
                NavLog.i(TAG, String.format("operationMap updateZoomBtnStatus:"));
                view.updateZoomBtnStatus(false);
            }
        }
    }

    /**
     * Feeds the poller the view's current passenger list, or null once the view is gone.
     * stopPassengerLocation sets this field to null.
     */
    private com.didi.nav.sdk.driver.psglocation.PassengerLocationPoller.DataSource passengerDataSource = new com.didi.nav.sdk.driver.psglocation.PassengerLocationPoller.DataSource() {
        @Override
        public List<PassengerLocation> getPassengerLocations() {
            return view != null ? view.getPassengerLocations() : null;
        }

    };

    @Override
    protected List<DriverRouteParamReq.WayPoint> getWayPoints() {
        DriverRouteParamReq.WayPoint data;
        List<com.didichuxing.map.maprouter.sdk.base.RouteStop> points = route.getStops();
        if (points != null && points.size() > 0) {
            List<DriverRouteParamReq.WayPoint> driverRouteWayPoints = new ArrayList<>();
            for (int i = 0; i < points.size(); i++) {
                data = new DriverRouteParamReq.WayPoint();
                data.point = toLatLng(points.get(i).getPoint());
                driverRouteWayPoints.add(data);
            }
            return driverRouteWayPoints;
        }
        return null;
    }


    /**
     * With isFormat the loop breaks after the first stop. For three stops, true gives [stop0] and
     * false gives all three. No stops gives null.
     */
    private List<LatLng> getRoutePoints(boolean isFormat) {
        List<LatLng> poiPoints;
        List<com.didichuxing.map.maprouter.sdk.base.RouteStop> points = route.getStops();
        if (points != null && points.size() > 0) {
            poiPoints = new ArrayList<>();
            for (int i = 0; i < points.size(); i++) {
                poiPoints.add(toLatLng(points.get(i).getPoint()));
                if (isFormat) {
                    break;
                }
            }
            return poiPoints;
        }
        return null;
    }

    private WaitMapState mapState;

    @Override
    protected com.didi.nav.sdk.driver.order.base.OrderContract.MapState getMapState() {
        if (mapState == null) {
            mapState = new WaitMapState(mapPadding);
        }
        return mapState;
    }

    // Falls back to the route start when no location fix is available.
    @Override
    protected LatLng getCurrentLatLng() {
        LatLng addressLatLng = LocationConverter.toLatLng(DIDILocationManager.getInstance(context).getLastKnownLocation());
        if (addressLatLng != null) {
            return addressLatLng;
        }
        return getOriginLatLng();
    }

    @Override
    protected LatLng getDestLatLng() {
        // Needs route to be set, as route.getEndPoint() is called without a null check.
        return toLatLng(route.getEndPoint());
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
        view.clear();
        stopAutoZoom();

        stopPassengerLocation();
        if (passengerOverlay != null) {
            passengerOverlay.destroy();
            passengerOverlay = null;
        }
        EventBus.getDefault().unregister(this);
        autoZoomHandler = null;
        NavLog.i(TAG, "onStop()");
    }

    @Override
    protected void zoomToBestView() {
        List<LatLng> pointsList = new ArrayList<>();

        List<LatLng> points = getRoutePoints(false);
        LatLng outer;
        if (points != null && points.size() > 0) {
            outer = points.get(0);
        } else {
            outer = getOriginLatLng();
        }
        pointsList.add(outer);

        // lastLocation is fetched here only when null, so a value that is already set is reused.
        if (lastLocation == null) {
            lastLocation = DIDILocationManager.getInstance(context).getLastKnownLocation();
        }
        if (lastLocation != null) {
            LatLng inner = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            pointsList.add(inner);
            pointsList.add(com.didi.nav.sdk.driver.utils.LatLngUtils.getMirrorPoint(inner, outer));
        }

        if (passengers != null && passengers.size() > 0) {
            Iterator<PassengerLocation> iterator = passengers.iterator();
            while (iterator.hasNext()) {
                PassengerLocation item = iterator.next();
                LatLng passengerPoint = null;
                com.didi.common.navigation.data.NavLatLng position = item.getPosition();
                // Passengers with a null position or a coordinate that CoordinateUtils marks
                // invalid are left out of the fit.
                if (position != null && !CoordinateUtils.isInvalidCoordinate(position.latitude) && !CoordinateUtils.isInvalidCoordinate(position.longitude)) {
                    passengerPoint = new LatLng(position.latitude, position.longitude);
                    pointsList.add(passengerPoint);
                    pointsList.add(com.didi.nav.sdk.driver.utils.LatLngUtils.getMirrorPoint(passengerPoint, outer));
                }
            }
        }
        zoomToPoints(pointsList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapVisibleEvent(com.didi.nav.sdk.driver.data.event.MapVisibleEvent event) {
        if (event != null) {
            // This changes only whether ticks zoom; the loop itself keeps running.
            autoZoomToBestView = event.isVisible();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgViewEvent(com.didi.nav.sdk.driver.data.event.MsgViewEvent msgEvent) {
        // A null event is treated the same as a hidden one.
        if (msgEvent != null && msgEvent.isShow()) {
            view.onMsgViewShown();
        } else {
            view.onMsgViewHidden();
        }
    }

    @Override
    public void updateRemainTime(int remainTime) {
        this.remainTime = remainTime;
        zoomToBestView();
    }

    @Override
    public void updateMinRemainTime(int minRemainTime) {
        this.minRemainTime = minRemainTime;
        zoomToBestView();
    }

    @Override
    public void onOrangeButtonClick() {
        WaitPageHelper.handleOrangeButton(context, false, pageParams, false);
    }

    @Override
    public void onResetZoomClick() {
        operating = false;
        zoomToBestView();
    }


    /**
     * Removing pending messages first keeps at most one AUTO_ZOOM_MSG queued, so repeated calls
     * only push the next tick 8000 ms later and never start parallel loops.
     */
    private void restartAutoZoom() {
        stopped = false;
        if (autoZoomHandler != null) {
            autoZoomHandler.removeMessages(AUTO_ZOOM_MSG);
            autoZoomHandler.sendEmptyMessageDelayed(AUTO_ZOOM_MSG, AUTO_ZOOM_DELAY_MS);
        }
    }

    private void stopAutoZoom() {
        stopped = true;
        if (autoZoomHandler != null) {
            autoZoomHandler.removeMessages(AUTO_ZOOM_MSG);
        }
    }

    /**
     * Does nothing unless needPassengerLocation allows it for this route. The poller is built and
     * configured once, and start runs on every call.
     */
    protected void startPassengerLocation() {
        if (com.didi.nav.sdk.driver.utils.CarpoolOrderUtils.needPassengerLocation(route)) {
            NavLog.i(TAG, " startGetPassenger");
            if (passengerPoller == null) {
                passengerPoller = new com.didi.nav.sdk.driver.psglocation.DefaultPassengerLocationPoller(context);
                passengerPoller.setDataSource(passengerDataSource);
                passengerPoller.setRequestParams(com.didi.nav.sdk.driver.utils.CarpoolOrderUtils.getPassengerRequestParams(route));
                passengerPoller.setListener(passengerListener);
            }
            passengerPoller.start();
        }
    }

    private void stopPassengerLocation() {
        // Detaches the source and listener before stopping so that later results are not
        // delivered. The poller is then dropped, so the next start builds a new one.
        if (passengerPoller != null) {
            passengerPoller.setDataSource((com.didi.nav.sdk.driver.psglocation.PassengerLocationPoller.DataSource) null);
            passengerDataSource = null;
            passengerPoller.setListener((com.didi.nav.sdk.driver.psglocation.PassengerLocationPoller.Listener) null);
            passengerListener = null;
            passengerPoller.stop();
            passengerPoller = null;
            NavLog.i(TAG, "stopGetPassenger ok");
        }

    }

    /**
     * size must not exceed the number of stops. A null stop gets -1, and a null route or a size of
     * zero leaves all entries at 0. For size 1 the result is [id of the first stop].
     */
    private int[] getRouteIds(int size) {
        int[] ids = new int[size];
        if (route != null && size > 0) {
            List<com.didichuxing.map.maprouter.sdk.base.RouteStop> points = route.getStops();
            com.didichuxing.map.maprouter.sdk.base.RouteStop stop;
            for (int i = 0; i < size; i++) {
                stop = points.get(i);
                if (stop != null) {
                    ids[i] = stop.getStopId();
                } else {
                    ids[i] = -1;
                }
            }
        }
        return ids;
    }
}
