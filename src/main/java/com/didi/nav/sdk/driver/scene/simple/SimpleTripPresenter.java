/*
 * Presenter for the simple trip scene. It relies on TripPresenter, sets trip-started after the
 * superclass has handled the start, and reports the stored trip as its trip info.
 */
package com.didi.nav.sdk.driver.scene.simple;

import com.didi.nav.sdk.driver.order.trip.TripContract;
import com.didi.nav.sdk.driver.order.trip.TripPresenter;
import com.didi.nav.sdk.params.NavigationParams;

public class SimpleTripPresenter extends TripPresenter implements SimpleTripContract.Presenter {

    public SimpleTripPresenter(NavigationParams params) {
        super(params);
    }

    @Override
    public void setTrip(TripContract.Trip trip) {
        super.setTrip(trip);
    }

    @Override
    public void onTripStarted() {
        super.onTripStarted();
        // A static call through the class name, not tied to this instance; it runs only after
        // super.onTripStarted().
        SimpleTripPresenter.setTripStarted(true);
    }

    @Override
    protected Object getTripInfo() {
        return this.getTrip();
    }

    /**
     * Casts the inherited trip. This fails with ClassCastException unless the trip given to
     * setTrip also implements SimpleTripContract.Trip.
     */
    protected SimpleTripContract.Trip getTrip() {
        return (SimpleTripContract.Trip) this.trip;
    }

}
