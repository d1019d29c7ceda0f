package com.didi.nav.sdk.driver.hundredfiftyseventvcoeg.hundredfiftyseventvcoeg;

public class TripNavigator extends com.didi.nav.sdk.driver.order.trip.TripPresenter
        implements hundredfiftyseventvcoeg_2.hundredfiftysevenngomqtzdo {

    @Override
    protected Object getTripInfo() {
        return orderCallback();
    }

    public TripNavigator(com.didi.nav.sdk.params.NavigationParams api) {
        super(api);
    }

    /** The inherited callback field, typed for this trip. */
    protected hundredfiftyseventvcoeg_2.hundredfiftysevenvhfhu_2 orderCallback() {
        return (hundredfiftyseventvcoeg_2.hundredfiftysevenvhfhu_2) trip;
    }

    @Override
    public void hundredfiftyseventvcoeg(boolean value) {
        setTripStarted(value);
    }
}
