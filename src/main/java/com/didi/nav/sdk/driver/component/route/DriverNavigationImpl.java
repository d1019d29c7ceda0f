/*
 * Acts as the driver route contract's model by reusing the order-route navigation implementation,
 * handing the adapter straight to its parent.
 */
package com.didi.nav.sdk.driver.component.route;

import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.driver.order.route.NavigationImpl;

public class DriverNavigationImpl extends NavigationImpl implements DriverRouteContract.Model {


    public DriverNavigationImpl(NavigationAdapter adapter) {
        super(adapter);
    }
}
