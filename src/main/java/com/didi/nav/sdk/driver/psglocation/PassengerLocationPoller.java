package com.didi.nav.sdk.driver.psglocation;

import com.didichuxing.map.maprouter.sdk.base.PassengerLocation;

import java.util.List;

/** Polls the locations of the carpool passengers while the page runs. */
public interface PassengerLocationPoller {

    void setDataSource(DataSource dataSource);

    /** Seconds between two location requests. */
    void setRequestParams(long intervalSeconds);

    void setListener(Listener listener);

    void start();

    void stop();

    interface DataSource {
        List<PassengerLocation> getPassengerLocations();
    }

    interface Listener {
        void onPassengerLocations(List<PassengerLocation> passengerLocations);
    }
}
