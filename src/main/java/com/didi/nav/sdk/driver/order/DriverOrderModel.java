package com.didi.nav.sdk.driver.order;

import com.didi.nav.sdk.NavHost.Navigator;

/** Base of the models of the driver order scenes: the host page's navigator they move through. */
public class DriverOrderModel {

    protected final Navigator navigator;

    public DriverOrderModel(Navigator navigator) {
        this.navigator = navigator;
    }
}
