package com.didi.nav.sdk.driver.playorder.wait;

import com.didi.nav.sdk.NavHost.Navigator;
import com.didi.nav.sdk.driver.order.DriverOrderModel;

/** Model of the scene of waiting for the passenger. */
public class WaitModel extends DriverOrderModel {

    public WaitModel(Navigator navigator) {
        super(navigator);
    }
}
