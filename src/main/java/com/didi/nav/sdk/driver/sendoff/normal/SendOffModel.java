package com.didi.nav.sdk.driver.sendoff.normal;

import com.didi.nav.sdk.NavHost.Navigator;
import com.didi.nav.sdk.driver.order.DriverOrderModel;

/** Model of the scene of sending the passenger off. */
public class SendOffModel extends DriverOrderModel {

    public SendOffModel(Navigator navigator) {
        super(navigator);
    }
}
