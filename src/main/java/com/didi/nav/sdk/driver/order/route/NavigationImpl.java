package com.didi.nav.sdk.driver.order.route;

import com.didi.nav.sdk.common.NavigationAdapter;

/** The navigation of a route page, over the engine adapter. */
public class NavigationImpl {

    protected final NavigationAdapter adapter;

    public NavigationImpl(NavigationAdapter adapter) {
        this.adapter = adapter;
    }
}
