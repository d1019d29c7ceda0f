/*
 * Basic-scene view; all of its behaviour comes from TripView, which is built from the given
 * ViewContext.
 */
package com.didi.nav.sdk.driver.scene.basic;

import com.didi.nav.sdk.common.ui.ViewContext;
import com.didi.nav.sdk.driver.order.trip.TripView;

public class BasicTripView extends TripView implements BasicTripContract.View {

    public BasicTripView(ViewContext viewContext) {
        super(viewContext);
    }
}
