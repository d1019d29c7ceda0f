package com.didi.nav.sdk.driver.psglocation;

import com.didichuxing.map.maprouter.sdk.base.PassengerRoute;

import java.util.List;

/** Keeps the locations of the passengers to pick up current while the pickup page runs. */
public interface PassengerLocationFetcher {

    void setRouteProvider(PassengerRouteProvider provider);

    /** Seconds between two location requests. */
    void setRequestParams(long intervalSeconds);

    void setOnPassengerRoutesListener(OnPassengerRoutesListener listener);

    void start();

    void stop();

    void destroy();

    interface PassengerRouteProvider {
        List<PassengerRoute> getPassengerRoutes();
    }

    interface OnPassengerRoutesListener {
        void onPassengerRoutes(List<PassengerRoute> routes);
    }
}
