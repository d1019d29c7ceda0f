package com.didi.nav.sdk.driver.psglocation;

import com.didichuxing.map.maprouter.sdk.base.Passenger;

import java.util.List;

/** Keeps the locations of the order's passengers up to date while it runs. */
public interface PassengerTracker {

    void setProvider(Provider provider);

    /** Seconds between two location requests. */
    void setRequestParams(long intervalSeconds);

    void setListener(Listener listener);

    void start();

    void destroy();

    /** Which passengers to track. */
    interface Provider {
        List<Passenger> getPassengers();
    }

    interface Listener {
        void onPassengersUpdated(List<Passenger> passengers);
    }
}
