package com.didi.nav.sdk.driver.selfnav.light;

import com.didi.nav.sdk.NavHost.Navigator;
import com.didi.nav.sdk.driver.order.DriverOrderModel;

/** Model of the scene of the light page of the driver's own navigation. */
public class SelfNavLightModel extends DriverOrderModel {

    public SelfNavLightModel(Navigator navigator) {
        super(navigator);
    }
}
