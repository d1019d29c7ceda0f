/*
 * Adapts the order module's TripPresenter to TripNavigatorContract.Presenter: trip info is the
 * inherited trip field cast to the contract's Trip, and setStarted forwards to setTripStarted.
 */
package com.didi.nav.sdk.driver.hundredfiftyseventvcoeg.hundredfiftyseventvcoeg;

public class TripNavigator extends com.didi.nav.sdk.driver.order.trip.TripPresenter
        implements TripNavigatorContract.Presenter {

    @Override
    protected Object getTripInfo() {
        return orderCallback();
    }

    public TripNavigator(com.didi.nav.sdk.params.NavigationParams api) {
        super(api);
    }

    /** The inherited callback field, typed for this trip. */
    protected TripNavigatorContract.Trip orderCallback() {
        // The cast throws ClassCastException when trip holds any other non-null type.
        return (TripNavigatorContract.Trip) trip;
    }

    @Override
    public void setStarted(boolean value) {
        setTripStarted(value);
    }
}
