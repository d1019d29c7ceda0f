package com.didi.nav.sdk.driver.business.pickup;

import android.view.View;

import com.didi.nav.sdk.driver.order.trip.TripContract;

/** The pickup page's guidance panel (the navigator's view). */
class PickupTripModel implements TripContract.Model {

    private final View navView;

    PickupTripModel(View navView) {
        this.navView = navView;
    }
}
