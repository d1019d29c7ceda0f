package com.didi.nav.sdk.driver.playorder.main;

import com.didi.nav.sdk.NavHost.Navigator;
import com.didi.nav.sdk.driver.order.DriverOrderModel;

/** Model of the scene of the order played to the driver. */
public class PlayOrderModel extends DriverOrderModel {

    public PlayOrderModel(Navigator navigator) {
        super(navigator);
    }
}
