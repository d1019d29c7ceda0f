package com.didi.nav.sdk.driver.order.pickup;

import com.didi.nav.sdk.NavHost.Navigator;
import com.didi.nav.sdk.driver.order.DriverOrderModel;

/** Model of the scene of going to pick the passenger up. */
public class PickUpModel extends DriverOrderModel {

    public PickUpModel(Navigator navigator) {
        super(navigator);
    }
}
