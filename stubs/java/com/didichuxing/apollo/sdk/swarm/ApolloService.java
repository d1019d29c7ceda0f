/* Stand-in for the Apollo remote toggles SDK: the toggle service offered to swarm bundles. */
package com.didichuxing.apollo.sdk.swarm;

import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.apollo.sdk.observer.ToggleObserver;

public interface ApolloService {
    Toggle getToggle(String key);

    Boolean isEnabled(String key);

    void addObserver(ToggleObserver listener);

    void removeObserver(ToggleObserver listener);
}
