package com.didi.nav.sdk.driver.sendoff.ex;

import com.didi.nav.sdk.NavHost.Navigator;
import com.didi.nav.sdk.driver.order.DriverOrderModel;

/** Model of the scene of the extended send-off page. */
public class SendOffExModel extends DriverOrderModel {

    public SendOffExModel(Navigator navigator) {
        super(navigator);
    }
}
