package com.didi.nav.sdk.driver.playorder.wait;

import com.didi.nav.sdk.NavHost.Navigator;
import com.didi.nav.sdk.driver.business.wait.WaitBusinessView;
import com.didi.nav.sdk.driver.order.DriverOrderModel;
import com.didi.nav.sdk.driver.order.presenter.OrderContract;
import com.didichuxing.map.maprouter.sdk.base.Passenger;
import com.didichuxing.map.maprouter.sdk.base.RouteInfo;

import java.util.ArrayList;
import java.util.List;

/** Model of the scene of waiting for the passenger: the wait page over the host's navigator. */
public class WaitModel extends DriverOrderModel implements WaitBusinessView {

    private final List<Passenger> passengers = new ArrayList<>();

    public WaitModel(Navigator navigator) {
        super(navigator);
    }

    @Override
    public OrderContract.MapView getMapView() {
        return getSceneNavigator();
    }

    /** The wait starts with the host's order route: its passengers are the ones the page shows. */
    @Override
    public void onStart(Object data) {
        fill(passengers, data != null ? ((RouteInfo) data).getPassengers() : null, Passenger::new);
    }

    /** The order's passengers the page shows (the host page's order hands them in). */
    @Override
    public List<Passenger> getPassengerList() {
        return passengers;
    }

    /** The page has no zoom button of its own: the map's best view is kept by the presenter. */
    @Override
    public void updateZoomBtnStatus(boolean operating) {
    }

    @Override
    public void showMapView() {
        getSceneNavigator().getNavView().setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void hideMapView() {
        getSceneNavigator().getNavView().setVisibility(android.view.View.INVISIBLE);
    }

    @Override
    public void hideZoomControls() {
    }
}
