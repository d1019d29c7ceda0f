/*
 * Declares the driver-side share-track contract: start and stop, location and status input, route
 * and pass-point setup, remaining distance and time queries, callback and listener registration,
 * and car marker and line styling. Most members are abstract. pause, getMatchedPoint,
 * setLongConnectProvider and setInHeatNavi have defaults that do nothing or return null, so
 * implementations need not override them. Instances come from ShareTrackFactory.createDriver,
 * which chooses by map vendor and may return null.
 */
package com.didi.map.sdk.sharetrack.core;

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
import com.didi.map.sdk.sharetrack.callback.AutoChooseRouteCallback;
import com.didi.map.sdk.sharetrack.callback.LongConnectProvider;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.entity.PassPoint;

import java.util.ArrayList;
import java.util.List;

public abstract class ShareTrackDriver {
    public abstract void onLocationChanged(NavigationLocation location, int markerDuration, String prompt);

    /**
     * The default does nothing, so a subclass that ignores pausing still satisfies callers.
     */
    public void pause(boolean isPause) {

    }

    public abstract void start();

    public abstract void stop();

    public abstract void setRouteLineVisible(boolean isVisible);

    public abstract void setCarMarkerEnabled(boolean isEnabled);

    public abstract void setDynamicRouteOpen(boolean isOpen);

    public abstract void onStatusUpdate(String routeId, int guideStatus, String cityInfo);

    public abstract void setCurrentPasspointIndex(int index);

    public abstract LatLng getCarPosition();

    public abstract LatLng getReportCarPosition();

    public abstract boolean isArriveDest();

    public abstract Line getLine();

    public abstract void setIsVREnabled(boolean isEnabled);

    /**
     * The name keeps its leading capital as declared, so overrides and callers must spell it
     * IsMandatoryLocalNav.
     */
    public abstract boolean IsMandatoryLocalNav();

    public abstract void setDriverConfig(boolean drivingNaviClearPoiEnable, DriverNavType type);

    public abstract ArrayList<NaviRoute> startSctxNavi(NavigationOptions navigationOptions);

    public abstract void setTrafficDataForPush(byte[] data);

    public abstract void setIsPassNavi(boolean isPassNavi);

    public abstract boolean setPassPointNavMode(PassPointNavMode mode);

    /**
     * The base version returns null, so callers must handle a missing matched point for any driver
     * that does not override it.
     */
    public LatLng getMatchedPoint() {
        return null;
    }

    public abstract void setCarMarkerBitmap(BitmapDescriptor carMarkerBitmap);

    public abstract void passengerMultiRoutes();

    public abstract void setAutoChooseRouteCallback(AutoChooseRouteCallback autoChooseRouteCallback);

    public abstract void setLineOptions(LineOptions lineOptions);

    /**
     * The method name is spelled setSearchRouteCallbck, and overrides must use that exact
     * spelling.
     */
    public abstract void setSearchRouteCallbck(SearchRouteCallback searchRouteCallback);

    public abstract boolean isSctxStarted();

    public abstract List<PassPoint> getPassPoints();

    /**
     * getRemainDistance and getRemainTime both take an int mode, whose meaning is left to each
     * implementation.
     */
    public abstract int getRemainDistance(int mode);

    public abstract int getRemainTime(int mode);

    public abstract void forcePassNext();

    public abstract void setTrafficForPushListener(TrafficForPushListener trafficForPushListener);

    public abstract void setOrderInfo(OrderInfo orderInfo);

    public abstract void setPassengerTraceId(String passengerTraceId);

    /**
     * Padding runs left, right, top, bottom, followed by a duration in milliseconds.
     */
    public abstract void zoomToLeftRoute(List<MapElement> leftRoutes, List<LatLng> routePoints, int left, int right, int top, int bottom, int durationInMs);

    public abstract void setTtsListener(TtsListener ttsListener);

    public abstract void setTrafficIconPosition(int trafficIconViewWidth, String specTrafficIconDrawableUrl, LatLng specTrafficIconPosition);

    public abstract void setOrderPoints(List<PassPoint> orderPoints);

    public abstract void setPassPoints(List<LatLng> passPoints);

    /**
     * setStartDestinationPosition, modifyStartDestination and modifyDestinationByPassenger all
     * take the same pair: a NavigationLocation and a destination LatLng.
     */
    public abstract void setStartDestinationPosition(NavigationLocation navigationGuidance,
                                                     LatLng destPoint);

    public abstract void modifyStartDestination(NavigationLocation navigationGuidance, LatLng destPoint);

    public abstract void modifyDestinationByPassenger(NavigationLocation navigationGuidance, LatLng destPoint);

    /**
     * pause4Navigation and resumeAfterNavigation form a pair that takes the same NavigationOptions
     * type.
     */
    public abstract void pause4Navigation(NavigationOptions navigationOptions);

    public abstract void resumeAfterNavigation(NavigationOptions navigationOptions);

    public abstract void setNaviCallback(NaviCallback naviCallback);

    public abstract void setRetryCount(int retryCount);

    public abstract void setSearchOffRouteCallback(SearchOffRouteCallback searchOffRoutecallback);

    public abstract void setSyncToPsg(boolean isSync);

    public abstract void destroy();

    public abstract Marker getCarMarker();

    public abstract void setCarMarkerZindex(float zIndex);

    public abstract void setSctxRouteRefreshInterval(int interval);

    public abstract void setGetLatestLocationListener(GetLatestLocationListener t);

    public abstract void setIsGangAoTai(boolean isGangAoTai);

    /**
     * The default is a no-op, so only drivers that override it use a LongConnectProvider.
     */
    public void setLongConnectProvider(LongConnectProvider longConnectProvider) {

    }

    /**
     * The default is a no-op, like setLongConnectProvider.
     */
    public void setInHeatNavi(boolean inHeatNavi) {

    }
}
