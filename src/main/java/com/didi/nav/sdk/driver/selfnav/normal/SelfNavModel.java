package com.didi.nav.sdk.driver.selfnav.normal;

import com.didi.nav.sdk.NavHost.Navigator;
import com.didi.nav.sdk.driver.order.DriverOrderModel;

/** Model of the scene of the driver's own navigation. */
public class SelfNavModel extends DriverOrderModel {

    public SelfNavModel(Navigator navigator) {
        super(navigator);
    }
}
