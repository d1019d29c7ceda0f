/*
 * Fits PassengerPolling to PassengerLocationFetcher for PassengerRoute items. The route provider
 * supplies the passengers for each poll, and the polling manager's results come back filtered to
 * PassengerRoute before going to the listener. While the provider or listener is null, polls have
 * no source or their results are dropped. Start, stop and destroy each forward to a different
 * manager call.
 */
package com.didi.nav.sdk.driver.psglocation;

import android.content.Context;

import com.didichuxing.map.maprouter.sdk.base.PassengerRoute;

import java.util.List;

/** Polls the locations of the passengers to pick up. */
public class PassengerLocationFetcherImpl extends PassengerPolling<PassengerRoute> implements PassengerLocationFetcher {

    private PassengerRouteProvider provider;
    private OnPassengerRoutesListener listener;

    public PassengerLocationFetcherImpl(Context context) {
        super(context, PassengerRoute.class);
    }

    @Override
    protected List<PassengerRoute> passengers() {
        return provider != null ? provider.getPassengerRoutes() : null;
    }

    @Override
    protected void deliver(List<PassengerRoute> located) {
        if (listener != null) {
            listener.onPassengerRoutes(located);
        }
    }

    @Override
    public void setRouteProvider(PassengerRouteProvider provider) {
        this.provider = provider;
    }

    @Override
    public void setRequestParams(long intervalSeconds) {
        // The interval is handed to the manager unchanged, in seconds, as the interface documents.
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
        // Stop calls stop on the manager, while destroy below calls release, so only destroy frees
        // the manager.
        manager.stop();
    }

    @Override
    public void destroy() {
        manager.release();
    }
}
