/*
 * Fits PassengerPolling to PassengerTracker for the Passenger items of the wait page. The provider
 * names the passengers to poll, and located Passenger results go to the listener. Either may be
 * null, in which case there is nothing to poll or nothing is delivered. This interface has only
 * start and destroy, and destroy releases the manager.
 */
package com.didi.nav.sdk.driver.psglocation;

import android.content.Context;

import com.didichuxing.map.maprouter.sdk.base.Passenger;

import java.util.List;

/** Tracks the wait page's passengers by polling their locations. */
public class PassengerLocationTracker extends PassengerPolling<Passenger> implements PassengerTracker {

    private Provider provider;
    private Listener listener;

    public PassengerLocationTracker(Context context) {
        super(context, Passenger.class);
    }

    @Override
    protected List<Passenger> passengers() {
        return provider != null ? provider.getPassengers() : null;
    }

    @Override
    protected void deliver(List<Passenger> located) {
        if (listener != null) {
            listener.onPassengersUpdated(located);
        }
    }

    @Override
    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public void setRequestParams(long intervalSeconds) {
        manager.setInterval(intervalSeconds);
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        manager.start();
    }

    @Override
    public void destroy() {
        manager.release();
    }
}
