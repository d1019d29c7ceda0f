/*
 * Simple-scene view; it adds nothing of its own beyond what TripView, built from the given
 * ViewContext, provides.
 */
package com.didi.nav.sdk.driver.scene.simple;

import com.didi.nav.sdk.common.ui.ViewContext;
import com.didi.nav.sdk.driver.order.trip.TripView;

public class SimpleTripView extends TripView implements SimpleTripContract.View {

    public SimpleTripView(ViewContext viewContext) {
        super(viewContext);
    }
}
