package com.didi.nav.sdk.driver.order.trip;

import com.didi.nav.sdk.common.ui.ViewContext;

/** Base of the scene views of a trip. */
public class TripView {

    protected final ViewContext viewContext;

    public TripView(ViewContext viewContext) {
        this.viewContext = viewContext;
    }
}
