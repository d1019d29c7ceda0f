package com.didi.nav.sdk.driver.psglocation;

import android.content.Context;

import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;
import com.didichuxing.map.maprouter.sdk.base.PassengerRoute;

import java.util.ArrayList;
import java.util.List;

/** Polls the locations of the passengers to pick up through the {@link PassengerLocationManager}. */
public class PassengerLocationFetcherImpl implements PassengerLocationFetcher {

    private final PassengerLocationManager manager;
    private PassengerRouteProvider provider;
    private OnPassengerRoutesListener listener;

    public PassengerLocationFetcherImpl(Context context) {
        manager = new PassengerLocationManager(context);
        manager.setPassengerSource(new PassengerLocationApi.PassengerSource() {
            @Override
            public List<PassengerInfo> getPassengers() {
                List<PassengerRoute> routes = provider != null ? provider.getPassengerRoutes() : null;
                return routes == null ? null : new ArrayList<PassengerInfo>(routes);
            }
        });
        manager.setCallback(new PassengerLocationApi.LocationCallback() {
            @Override
            public void onLocations(List<PassengerInfo> locations) {
                if (listener == null || locations == null) {
                    return;
                }
                List<PassengerRoute> routes = new ArrayList<>();
                for (PassengerInfo info : locations) {
                    if (info instanceof PassengerRoute) {
                        routes.add((PassengerRoute) info);
                    }
                }
                listener.onPassengerRoutes(routes);
            }
        });
    }

    @Override
    public void setRouteProvider(PassengerRouteProvider provider) {
        this.provider = provider;
    }

    @Override
    public void setRequestParams(long intervalSeconds) {
        manager.setInterval(intervalSeconds);
    }

    @Override
    public void setOnPassengerRoutesListener(OnPassengerRoutesListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        manager.start();
    }

    @Override
    public void stop() {
        manager.stop();
    }

    @Override
    public void destroy() {
        manager.release();
    }
}
