/*
 * Only a nested listener type, with callbacks for network becoming available or unavailable.
 */
package com.didichuxing.tracklib.cache.network;

/**
 * Network state monitor.
 */
public interface INetworkManager {

    interface NetworkStateListener {
        void onAvailable();

        void onUnavailable();
    }
}
