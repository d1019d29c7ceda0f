package com.didi.nav.sdk.driver.psglocation;

import android.content.Context;

import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;
import com.didichuxing.map.maprouter.sdk.base.PassengerLocation;

import java.util.ArrayList;
import java.util.List;

/** Polls the carpool passengers' locations through the {@link PassengerLocationManager}. */
public class DefaultPassengerLocationPoller implements PassengerLocationPoller {

    private final PassengerLocationManager manager;
    private DataSource dataSource;
    private Listener listener;

    public DefaultPassengerLocationPoller(Context context) {
        manager = new PassengerLocationManager(context);
        manager.setPassengerSource(new PassengerLocationApi.PassengerSource() {
            @Override
            public List<PassengerInfo> getPassengers() {
                List<PassengerLocation> passengers = dataSource != null ? dataSource.getPassengerLocations() : null;
                return passengers == null ? null : new ArrayList<PassengerInfo>(passengers);
            }
        });
        manager.setCallback(new PassengerLocationApi.LocationCallback() {
            @Override
            public void onLocations(List<PassengerInfo> locations) {
                if (listener == null || locations == null) {
                    return;
                }
                List<PassengerLocation> passengers = new ArrayList<>();
                for (PassengerInfo info : locations) {
                    if (info instanceof PassengerLocation) {
                        passengers.add((PassengerLocation) info);
                    }
                }
                listener.onPassengerLocations(passengers);
            }
        });
    }

    @Override
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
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
    public void stop() {
        manager.release();
    }
}
