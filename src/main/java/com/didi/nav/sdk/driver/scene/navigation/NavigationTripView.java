/*
 * Navigation-scene view; it only forwards the ViewContext to TripView, which supplies all of its
 * behaviour.
 */
package com.didi.nav.sdk.driver.scene.navigation;

import com.didi.nav.sdk.common.ui.ViewContext;
import com.didi.nav.sdk.driver.order.trip.TripView;

public class NavigationTripView extends TripView implements NavigationTripContract.View {

    public NavigationTripView(ViewContext viewContext) {
        super(viewContext);
    }
}
