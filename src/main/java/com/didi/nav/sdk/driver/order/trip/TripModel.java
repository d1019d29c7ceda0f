package com.didi.nav.sdk.driver.order.trip;

import com.didi.nav.sdk.NavHost.Navigator;
import com.didi.nav.sdk.driver.order.DriverOrderModel;

/** Model of the trip scene (passenger on board): the trip page over the host page's navigator. */
public class TripModel extends DriverOrderModel implements TripContract.NavPage {

    public TripModel(Navigator navigator) {
        super(navigator);
    }
}
