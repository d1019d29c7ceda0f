package com.didi.nav.sdk.driver.business.pickup;

import com.didi.nav.sdk.driver.order.trip.TripContract;
import com.didichuxing.map.maprouter.sdk.base.PassengerRoute;

import java.util.List;

/** The pickup page: the passengers to pick up, and its message view. */
public interface PickupView extends TripContract.NavPage {
    List<PassengerRoute> getPassengerRoutes();

    void showMsgView();

    void hideMsgView();
}
