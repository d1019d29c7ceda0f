/*
 * Adapts the common share-track driver API onto a single DriverControllerBridgeExNewApi that is
 * created in the constructor. Most overrides forward straight to the bridge, converting positions
 * between the common map LatLng and the outer map LatLng, and turning NavigationLocation into
 * GpsLocation. Lifecycle calls such as start, stop, pause4Navigation, resumeAfterNavigation and
 * destroy reach the bridge in whatever order the caller makes them. Besides the bridge, this class
 * keeps no state of its own.
 */
package com.didi.map.sdk.sharetrack.soso;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.map.internal.MapElement;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Line;
import com.didi.common.map.model.LineOptions;
import com.didi.common.map.model.Marker;
import com.didi.common.navigation.NavigationOptions;
import com.didi.common.navigation.callback.navi.GetLatestLocationListener;
import com.didi.common.navigation.callback.navi.NaviCallback;
import com.didi.common.navigation.callback.navi.SearchOffRouteCallback;
import com.didi.common.navigation.callback.navi.SearchRouteCallback;
import com.didi.common.navigation.callback.navi.TrafficForPushListener;
import com.didi.common.navigation.callback.navi.TtsListener;
import com.didi.common.navigation.data.DriverNavType;
import com.didi.common.navigation.data.NaviRoute;
import com.didi.common.navigation.data.NavigationLocation;
import com.didi.common.navigation.data.PassPointNavMode;
import com.didi.common.map.adapter.didiadapter.converter.Converter;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.sdk.sharetrack.callback.AutoChooseRouteCallback;
import com.didi.map.sdk.sharetrack.core.ShareTrackDriver;
import com.didi.map.sdk.sharetrack.entity.OdPointInfo;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.entity.PassPoint;
import com.didi.map.sdk.sharetrack.soso.inner.driver.DriverControllerBridgeExNewApi;
import com.didi.navi.outer.navigation.GpsLocation;
import com.didi.navi.outer.navigation.NavRoute;

import java.util.ArrayList;
import java.util.List;

/**
 * The DiDi vendor's share-track driver (new navigation API): the common share-track calls run through
 * {@link DriverControllerBridgeExNewApi}. The common map facade hands over no DiDi map view, so the bridge draws on none.
 */
public class DDShareTrackDriverImplNewApi extends ShareTrackDriver {
    /**
     * The only state: every query and command below goes to this one object, which is never
     * replaced.
     */
    private final DriverControllerBridgeExNewApi bridge;

    public DDShareTrackDriverImplNewApi(Context context, Map map) {
        bridge = new DriverControllerBridgeExNewApi(context, null);
    }

    /**
     * Copies only latitude, longitude, accuracy and direction, so other GpsLocation fields keep
     * whatever the new object starts with. A null location maps to null instead of throwing.
     */
    private static GpsLocation toGps(NavigationLocation location) {
        if (location == null) {
            return null;
        }
        GpsLocation gps = new GpsLocation();
        gps.latitude = location.latitude;
        gps.longitude = location.longitude;
        gps.accuracy = location.accuracy;
        gps.direction = location.direction;
        return gps;
    }

    /**
     * Rebuilds the point in the outer map type from latitude and longitude alone. Null stays null,
     * so a missing destination reaches the bridge as null.
     */
    private static com.didi.map.outer.model.LatLng toDidi(LatLng point) {
        return point == null ? null : new com.didi.map.outer.model.LatLng(point.latitude, point.longitude);
    }

    @Override
    public void onLocationChanged(NavigationLocation location, int markerDuration, String prompt) {
        // The location passes through toGps first, so the bridge sees either a GpsLocation or
        // null.
        bridge.onLocationChanged(toGps(location), 0, prompt);
    }

    @Override
    public void start() {
        bridge.start();
    }

    @Override
    public void stop() {
        bridge.stop();
    }

    @Override
    public void setRouteLineVisible(boolean isVisible) {
    }

    @Override
    public void setCarMarkerEnabled(boolean isEnabled) {
        bridge.setMarkerOverlayVisible(isEnabled);
    }

    @Override
    public void setDynamicRouteOpen(boolean isOpen) {
    }

    @Override
    public void onStatusUpdate(String routeId, int guideStatus, String cityInfo) {
        bridge.onStatusUpdate(routeId, guideStatus, cityInfo);
    }

    @Override
    public void setCurrentPasspointIndex(int index) {
    }

    @Override
    public LatLng getCarPosition() {
        // The bridge answers in the outer map type, and Converter turns the result back into the
        // common LatLng that callers expect.
        return Converter.convertFromDidiLatLng(bridge.getCarPosition());
    }

    @Override
    public LatLng getReportCarPosition() {
        // Returns the same value as getMatchedPoint, which is the bridge's matched point and not
        // the car position above.
        return bridge.getMatchedPoint();
    }

    @Override
    public boolean isArriveDest() {
        return bridge.isArrived();
    }

    @Override
    public Line getLine() {
        return bridge.getRouteLine();
    }

    @Override
    public void setIsVREnabled(boolean isEnabled) {
    }

    @Override
    public boolean IsMandatoryLocalNav() {
        return bridge.isMandatoryLocalNav();
    }

    @Override
    public void setDriverConfig(boolean drivingNaviClearPoiEnable, DriverNavType type) {
        bridge.setDriverConfig(drivingNaviClearPoiEnable, type);
    }

    @Override
    public ArrayList<NaviRoute> startSctxNavi(NavigationOptions navigationOptions) {
        // A null result from the bridge passes on as null. Otherwise each NavRoute yields one
        // fresh, empty NaviRoute, so only the count survives: three bridge routes give a list of
        // three blank NaviRoute objects.
        ArrayList<NavRoute> routes = bridge.startSctxNavi();
        if (routes == null) {
            return null;
        }
        ArrayList<NaviRoute> naviRoutes = new ArrayList<>();
        for (NavRoute route : routes) {
            naviRoutes.add(new NaviRoute());
        }
        return naviRoutes;
    }

    @Override
    public void setTrafficDataForPush(byte[] data) {
        bridge.setTrafficDataForPush(data);
    }

    @Override
    public void setIsPassNavi(boolean isPassNavi) {
        bridge.setIsPassNavi(isPassNavi);
    }

    @Override
    public boolean setPassPointNavMode(PassPointNavMode mode) {
        // The bridge receives the enum's ordinal, so reordering the PassPointNavMode constants
        // changes the number sent: the first constant is 0 and the second is 1. A null mode throws
        // NullPointerException here.
        return bridge.setPassPointNavMode(mode.ordinal());
    }

    @Override
    public LatLng getMatchedPoint() {
        return bridge.getMatchedPoint();
    }

    @Override
    public void setCarMarkerBitmap(BitmapDescriptor carMarkerBitmap) {
        // Takes the Android bitmap out of the common descriptor and wraps it again with the outer
        // map's factory. A null descriptor throws NullPointerException.
        bridge.setCarMarkerBitmap(BitmapDescriptorFactory.fromBitmap(carMarkerBitmap.getBitmap()));
    }

    @Override
    public void passengerMultiRoutes() {
    }

    @Override
    public void setAutoChooseRouteCallback(AutoChooseRouteCallback autoChooseRouteCallback) {
    }

    @Override
    public void setLineOptions(LineOptions lineOptions) {
    }

    @Override
    public void setSearchRouteCallbck(SearchRouteCallback searchRouteCallback) {
    }

    @Override
    public boolean isSctxStarted() {
        // Maps straight onto the bridge's isSctxed flag.
        return bridge.isSctxed();
    }

    /** The order's pick-up and drop-off points of the last route answer. */
    @Override
    public List<PassPoint> getPassPoints() {
        // Builds a fresh list of new PassPoint objects on each call, so callers may change the
        // list without touching the bridge. The LatLng objects inside are shared by reference.
        List<PassPoint> passPoints = new ArrayList<>();
        // The copy runs while holding the monitor of the od-point list object, so any writer that
        // locks the same list cannot change it mid-copy.
        synchronized (bridge.getOdPoints()) {
            for (OdPointInfo odPoint : bridge.getOdPoints()) {
                PassPoint passPoint = new PassPoint();
                passPoint.orderId = odPoint.orderId;
                passPoint.odType = odPoint.odType;
                passPoint.point = odPoint.point;
                passPoints.add(passPoint);
            }
        }
        return passPoints;
    }

    @Override
    public int getRemainDistance(int mode) {
        // The mode is passed through unchanged, and its meaning is defined by the bridge.
        return bridge.getRemainingDistance(mode);
    }

    @Override
    public int getRemainTime(int mode) {
        return bridge.getRemainingTime(mode);
    }

    @Override
    public void forcePassNext() {
        bridge.forcePassNext();
    }

    @Override
    public void setTrafficForPushListener(TrafficForPushListener trafficForPushListener) {
    }

    @Override
    public void setOrderInfo(OrderInfo orderInfo) {
        bridge.setOrderInfo(orderInfo);
    }

    @Override
    public void setPassengerTraceId(String passengerTraceId) {
        // The passenger trace id reaches the bridge under the name traceId.
        bridge.setTraceId(passengerTraceId);
    }

    @Override
    public void zoomToLeftRoute(List<MapElement> leftRoutes, List<LatLng> routePoints, int left, int right, int top,
            int bottom, int durationInMs) {
        // routePoints is converted point by point with toDidi, keeping the order. A null list
        // throws NullPointerException, and a null element becomes a null entry.
        List<com.didi.map.outer.model.LatLng> points = new ArrayList<>();
        for (LatLng point : routePoints) {
            points.add(toDidi(point));
        }
        bridge.zoomToLeftRoute(points);
    }

    @Override
    public void setTtsListener(TtsListener ttsListener) {
    }

    @Override
    public void setTrafficIconPosition(int trafficIconViewWidth, String specTrafficIconDrawableUrl,
            LatLng specTrafficIconPosition) {
    }

    @Override
    public void setOrderPoints(List<PassPoint> orderPoints) {
    }

    @Override
    public void setPassPoints(List<LatLng> passPoints) {
        // Pass points become the bridge's way points, converted in order. A null list throws
        // NullPointerException.
        List<com.didi.map.outer.model.LatLng> points = new ArrayList<>();
        for (LatLng point : passPoints) {
            points.add(toDidi(point));
        }
        bridge.setWayPoints(points);
    }

    @Override
    public void setStartDestinationPosition(NavigationLocation navigationGuidance, LatLng destPoint) {
        // The start comes from the navigation location via toGps and the end via toDidi, and
        // either may be null by the time the bridge sees it.
        bridge.setStartDestinationPosition(toGps(navigationGuidance), toDidi(destPoint));
    }

    @Override
    public void modifyStartDestination(NavigationLocation navigationGuidance, LatLng destPoint) {
        // This change goes to modifyDestination, while modifyDestinationByPassenger goes to
        // updateDestination. Swapping the two would send each change down the other bridge path.
        bridge.modifyDestination(toGps(navigationGuidance), toDidi(destPoint));
    }

    @Override
    public void modifyDestinationByPassenger(NavigationLocation navigationGuidance, LatLng destPoint) {
        bridge.updateDestination(toGps(navigationGuidance), toDidi(destPoint));
    }

    @Override
    public void pause4Navigation(NavigationOptions navigationOptions) {
        bridge.pause4Navigation();
    }

    @Override
    public void resumeAfterNavigation(NavigationOptions navigationOptions) {
        bridge.resumeAfterNavigation();
    }

    @Override
    public void setNaviCallback(NaviCallback naviCallback) {
    }

    @Override
    public void setRetryCount(int retryCount) {
    }

    @Override
    public void setSearchOffRouteCallback(SearchOffRouteCallback searchOffRoutecallback) {
    }

    @Override
    public void setSyncToPsg(boolean isSync) {
    }

    @Override
    public void destroy() {
        // Hands teardown to the bridge, since this class holds nothing else to release.
        bridge.destroy();
    }

    @Override
    public Marker getCarMarker() {
        // Always null, because no car marker object is exposed, so callers must check before use.
        return null;
    }

    @Override
    public void setCarMarkerZindex(float zIndex) {
    }

    @Override
    public void setSctxRouteRefreshInterval(int interval) {
    }

    @Override
    public void setGetLatestLocationListener(GetLatestLocationListener t) {
    }

    @Override
    public void setIsGangAoTai(boolean isGangAoTai) {
    }
}
