package com.didi.nav.sdk.driver.order.pickup;

import com.didi.nav.sdk.NavHost.Navigator;
import com.didi.nav.sdk.driver.business.pickup.PickupView;
import com.didi.nav.sdk.driver.order.DriverOrderModel;
import com.didichuxing.map.maprouter.sdk.base.PassengerRoute;
import com.didichuxing.map.maprouter.sdk.base.RouteRequester;

import java.util.ArrayList;
import java.util.List;

/** Model of the scene of going to pick the passenger up: the pickup page over the host's navigator. */
public class PickUpModel extends DriverOrderModel implements PickupView {

    private final List<PassengerRoute> passengerRoutes = new ArrayList<>();

    public PickUpModel(Navigator navigator) {
        super(navigator);
    }

    /** The pickup starts with the host's order: its passengers are the ones whose routes the page shows. */
    @Override
    public void onStart(Object data) {
        fill(passengerRoutes, data != null ? ((RouteRequester) data).getPassengers() : null, PassengerRoute::new);
    }

    /** The passengers' routes the page shows (the host page's order hands them in). */
    @Override
    public List<PassengerRoute> getPassengerRoutes() {
        return passengerRoutes;
    }

    /** A message view covers the map: the navigation view gives way while it shows. */
    @Override
    public void showMsgView() {
        getNavigator().getNavView().setVisibility(android.view.View.INVISIBLE);
    }

    @Override
    public void hideMsgView() {
        getNavigator().getNavView().setVisibility(android.view.View.VISIBLE);
    }
}
