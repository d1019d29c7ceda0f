package com.didi.nav.sdk.driver.order.free;

import com.didi.nav.sdk.NavHost.Navigator;
import com.didi.nav.sdk.driver.order.DriverOrderModel;

/** Model of the scene of free navigation without an order. */
public class FreeNavModel extends DriverOrderModel {

    public FreeNavModel(Navigator navigator) {
        super(navigator);
    }
}
