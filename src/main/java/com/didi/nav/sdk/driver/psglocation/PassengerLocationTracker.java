package com.didi.nav.sdk.driver.psglocation;

import android.content.Context;

import com.didichuxing.map.maprouter.sdk.base.Passenger;
import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;

import java.util.ArrayList;
import java.util.List;

/** Tracks the passengers by polling their locations through the {@link PassengerLocationManager}. */
public class PassengerLocationTracker implements PassengerTracker {

    private final PassengerLocationManager manager;
    private Provider provider;
    private Listener listener;

    public PassengerLocationTracker(Context context) {
        manager = new PassengerLocationManager(context);
        manager.setPassengerSource(new PassengerLocationApi.PassengerSource() {
            @Override
            public List<PassengerInfo> getPassengers() {
                List<Passenger> passengers = provider != null ? provider.getPassengers() : null;
                return passengers == null ? null : new ArrayList<PassengerInfo>(passengers);
            }
        });
        manager.setCallback(new PassengerLocationApi.LocationCallback() {
            @Override
            public void onLocations(List<PassengerInfo> locations) {
                if (listener == null || locations == null) {
                    return;
                }
                List<Passenger> passengers = new ArrayList<>();
                for (PassengerInfo info : locations) {
                    if (info instanceof Passenger) {
                        passengers.add((Passenger) info);
                    }
                }
                listener.onPassengersUpdated(passengers);
            }
        });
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
