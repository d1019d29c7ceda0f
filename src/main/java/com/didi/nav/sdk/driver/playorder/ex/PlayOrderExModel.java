package com.didi.nav.sdk.driver.playorder.ex;

import com.didi.nav.sdk.NavHost.Navigator;
import com.didi.nav.sdk.driver.order.DriverOrderModel;

/** Model of the scene of the extended order-play page. */
public class PlayOrderExModel extends DriverOrderModel {

    public PlayOrderExModel(Navigator navigator) {
        super(navigator);
    }
}
