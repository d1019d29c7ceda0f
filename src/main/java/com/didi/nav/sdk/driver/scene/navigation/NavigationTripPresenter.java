/*
 * Presenter for the navigation trip scene. It builds on TripPresenter, sets trip-started once the
 * superclass has handled the start, and reports the stored trip, cast as a route, as its trip
 * info.
 */
package com.didi.nav.sdk.driver.scene.navigation;

import com.didi.nav.sdk.driver.order.trip.TripContract;
import com.didi.nav.sdk.driver.order.trip.TripPresenter;
import com.didi.nav.sdk.params.NavigationParams;

public class NavigationTripPresenter extends TripPresenter implements NavigationTripContract.Presenter {

    public NavigationTripPresenter(NavigationParams params) {
        super(params);
    }

    @Override
    public void setTrip(TripContract.Trip trip) {
        super.setTrip(trip);
    }

    @Override
    public void onTripStarted() {
        super.onTripStarted();
        // A static call, so it is not bound to this instance; it runs after the superclass step.
        NavigationTripPresenter.setTripStarted(true);
    }

    @Override
    protected Object getTripInfo() {
        return this.getRoute();
    }

    /**
     * Throws ClassCastException unless the trip passed to setTrip also implements
     * NavigationTripContract.Trip.
     */
    protected NavigationTripContract.Trip getRoute() {
        return (NavigationTripContract.Trip) this.trip;
    }

    @Override
    public void stopNavigation() {
        // Delegates to the static clearRoute reached through this class; nothing on this instance
        // changes here.
        NavigationTripPresenter.clearRoute();
    }
}
