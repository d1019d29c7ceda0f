package com.didi.nav.sdk.driver.business.wait;

import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.driver.order.presenter.OrderContract;

/** What the driver does on the wait page, run against the navigation engine of the page. */
public class WaitOperation implements OrderContract.OperationHandler {

    private final NavigationAdapter navigationAdapter;

    public WaitOperation(NavigationAdapter navigationAdapter) {
        this.navigationAdapter = navigationAdapter;
    }
}
