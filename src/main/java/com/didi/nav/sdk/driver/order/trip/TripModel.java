package com.didi.nav.sdk.driver.order.trip;

import com.didi.nav.sdk.NavHost.Navigator;
import com.didi.nav.sdk.driver.order.DriverOrderModel;

/** Model of the trip scene (passenger on board), moving through the host page's navigator. */
public class TripModel extends DriverOrderModel implements TripContract.View {

    public TripModel(Navigator navigator) {
        super(navigator);
    }
}
