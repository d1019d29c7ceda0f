/*
 * Driver-side navigation operations: moving the driver's or the passenger's destination, syncing
 * the passenger route, feeding raw route data and the nav status, and reading back map settings,
 * route status and route points.
 */
package com.didi.nav.sdk.driver;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.presenter.listener.RouteResultCallback;
import com.didi.navi.core.model.MapSettings;
import com.didi.navi.outer.navigation.NavigationStatus;

import java.util.List;

/** The driver's navigation: route changes for driver and passenger and the nav state. */
public interface DriverNavigation {
    void changeDriverDestination(LatLng origin, LatLng destination, RouteResultCallback callback);

    void changePassengerDestination(LatLng origin, LatLng destination, RouteResultCallback callback);

    /**
     * The parameterless form and the form with two pass points both report through the given
     * callback.
     */
    void syncPassengerRoute(RouteResultCallback callback);

    void syncPassengerRoute(NaviPoi originPoi, NaviPoi destinationPoi, RouteResultCallback callback);

    void updateRouteData(byte[] data);

    void setNavStatus(NavigationStatus status);

    MapSettings applyMapSettings();

    int restoreVoiceAssist(int value);

    int getRouteStatus(int value);

    List<LatLng> getRoutePoints();
}
