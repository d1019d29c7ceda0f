/*
 * Fits PassengerPolling to the PassengerLocationPoller interface for PassengerLocation items. On
 * each poll, the manager built by PassengerPolling asks passengers() for the list to locate, and
 * that list comes from the data source. Results of this kind reach the listener through deliver.
 * The data source and listener can be set or replaced at any time. While either is unset, a poll
 * has nothing to send or its results are dropped.
 */
package com.didi.nav.sdk.driver.psglocation;

import android.content.Context;

import com.didichuxing.map.maprouter.sdk.base.PassengerLocation;

import java.util.List;

/** Polls the carpool passengers' locations. */
public class DefaultPassengerLocationPoller extends PassengerPolling<PassengerLocation>
        implements PassengerLocationPoller {

    private DataSource dataSource;
    private Listener listener;

    public DefaultPassengerLocationPoller(Context context) {
        super(context, PassengerLocation.class);
    }

    @Override
    protected List<PassengerLocation> passengers() {
        // With no data source the list is null, and PassengerPolling passes that null on to the
        // manager.
        return dataSource != null ? dataSource.getPassengerLocations() : null;
    }

    @Override
    protected void deliver(List<PassengerLocation> located) {
        if (listener != null) {
            listener.onPassengerLocations(located);
        }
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
        // Stop calls release on the manager. This interface has no separate destroy.
        manager.release();
    }
}
