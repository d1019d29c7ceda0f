package com.didi.nav.sdk.driver.order.trip;

import com.didi.nav.sdk.params.NavigationParams;

/** Base of the scene presenters of a trip: the trip it shows and whether a trip has started. */
public abstract class TripPresenter {

    private static boolean tripStarted;

    protected final NavigationParams params;
    protected TripContract.Trip trip;

    public TripPresenter(NavigationParams params) {
        this.params = params;
    }

    public void setTrip(TripContract.Trip trip) {
        this.trip = trip;
    }

    public void onTripStarted() {
    }

    protected static void setTripStarted(boolean started) {
        tripStarted = started;
    }

    /** The route is dropped: no trip runs any more. */
    protected static void clearRoute() {
        tripStarted = false;
    }

    protected abstract Object getTripInfo();
}
