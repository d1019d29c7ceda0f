/*
 * Presenter for the basic trip scene. It reuses TripPresenter for nearly all of its behaviour,
 * sets trip-started after the superclass handles the start, and reports the stored trip as its
 * trip info.
 */
package com.didi.nav.sdk.driver.scene.basic;

import com.didi.nav.sdk.driver.order.trip.TripContract;
import com.didi.nav.sdk.driver.order.trip.TripPresenter;
import com.didi.nav.sdk.params.NavigationParams;

public class BasicTripPresenter extends TripPresenter implements BasicTripContract.Presenter {

    public BasicTripPresenter(NavigationParams params) {
        super(params);
    }

    @Override
    public void setTrip(TripContract.Trip trip) {
        super.setTrip(trip);
    }

    @Override
    public void onTripStarted() {
        super.onTripStarted();
        // A static call reached through the class name, so it is not tied to this presenter
        // instance; it runs after super.onTripStarted().
        BasicTripPresenter.setTripStarted(true);
    }

    @Override
    protected Object getTripInfo() {
        return this.getTrip();
    }

    /**
     * Casts the inherited trip field. It throws ClassCastException unless the object given to
     * setTrip also implements BasicTripContract.Trip; a null trip passes through as null.
     */
    protected BasicTripContract.Trip getTrip() {
        return (BasicTripContract.Trip) this.trip;
    }

}
