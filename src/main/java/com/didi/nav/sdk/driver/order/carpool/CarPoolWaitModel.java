package com.didi.nav.sdk.driver.order.carpool;

import android.os.Bundle;

import com.didi.map.outer.map.MapView;
import com.didi.nav.sdk.NavHost.Navigator;
import com.didi.nav.sdk.driver.carpool.wait.CarpoolWaitContract;
import com.didi.nav.sdk.driver.order.DriverOrderModel;
import com.didichuxing.map.maprouter.sdk.base.PassengerLocation;
import com.didichuxing.map.maprouter.sdk.base.RouteInfo;

import java.util.ArrayList;
import java.util.List;

/** Model of the scene of waiting for the carpool passengers: the carpool wait page over the host's navigator. */
public class CarPoolWaitModel extends DriverOrderModel implements CarpoolWaitContract.View {

    private final Bundle pageParams = new Bundle();
    private final List<PassengerLocation> passengerLocations = new ArrayList<>();

    public CarPoolWaitModel(Navigator navigator) {
        super(navigator);
    }

    @Override
    public MapView getMapView() {
        return (MapView) getSceneNavigator().getNavView();
    }

    /** What the host page hands the wait page (none here beyond the order the presenter has). */
    @Override
    public Bundle getPageParams() {
        return pageParams;
    }

    /** The page has no zoom button of its own: the map's best view is kept by the presenter. */
    @Override
    public void updateZoomBtnStatus(boolean operating) {
    }

    /** The wait starts with the host's carpool route: its passengers are the ones the page shows. */
    @Override
    public void onStart(Object data) {
        fill(passengerLocations, data != null ? ((RouteInfo) data).getPassengers() : null, PassengerLocation::new);
    }

    /** The passengers' last locations the page shows (the host page's order hands them in). */
    @Override
    public List<PassengerLocation> getPassengerLocations() {
        return passengerLocations;
    }

    @Override
    public void clear() {
        passengerLocations.clear();
    }

    /** A message view covers the map: the map gives way while it shows. */
    @Override
    public void onMsgViewShown() {
        getSceneNavigator().getNavView().setVisibility(android.view.View.INVISIBLE);
    }

    @Override
    public void onMsgViewHidden() {
        getSceneNavigator().getNavView().setVisibility(android.view.View.VISIBLE);
    }
}
