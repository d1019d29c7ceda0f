package com.didi.nav.sdk.driver.order.carpool;

import com.didi.nav.sdk.NavHost.Navigator;
import com.didi.nav.sdk.driver.order.DriverOrderModel;

/** Model of the scene of waiting for the carpool passengers. */
public class CarPoolWaitModel extends DriverOrderModel {

    public CarPoolWaitModel(Navigator navigator) {
        super(navigator);
    }
}
