/*
 * Gives the native side a callback that looks up an Apollo toggle by name and wraps it in an
 * ApolloToggleAdapter. Each instance builds its callback once and returns that same object every
 * time.
 */
package com.didi.hawiinav.route;

import com.didi.hawiinav.swig.ApolloCallBack;
import com.didi.hawiinav.swig.ApolloToggle;
import com.didichuxing.apollo.sdk.Apollo;

public class ApolloCallbacks {

    private final ApolloCallBack callback = new ApolloCallBack() {
        @Override
        public ApolloToggle getToggle(String name) {
            return new ApolloToggleAdapter(Apollo.getToggle(name));
        }
    };

    public ApolloCallBack getCallback() {
        return callback;
    }
}
