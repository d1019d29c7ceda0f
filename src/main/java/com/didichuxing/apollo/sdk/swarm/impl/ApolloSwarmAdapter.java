/*
 * Implements the swarm ApolloService by forwarding each call straight to the static Apollo
 * methods. The adapter holds no state, so toggle lookups and observer registration act on whatever
 * Apollo holds globally.
 */
package com.didichuxing.apollo.sdk.swarm.impl;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.apollo.sdk.observer.ToggleObserver;
import com.didichuxing.apollo.sdk.swarm.ApolloService;

/**
 * Forwards the swarm service calls to the static {@link Apollo} entry point.
 */
public class ApolloSwarmAdapter implements ApolloService {
    @Override
    public Toggle getToggle(String key) {
        return Apollo.getToggle(key);
    }

    @Override
    public Boolean isEnabled(String key) {
        // Fetches the toggle again on every call and reads its enabled flag; nothing is cached
        // here.
        return Apollo.getToggle(key).isEnabled();
    }

    @Override
    public void addObserver(ToggleObserver listener) {
        // Registration lives in Apollo, not in this adapter.
        Apollo.addObserver(listener);
    }

    @Override
    public void removeObserver(ToggleObserver listener) {
        Apollo.removeObserver(listener);
    }
}
