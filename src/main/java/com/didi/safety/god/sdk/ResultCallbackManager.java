/*
 * Singleton holding the running capture flow's two result targets, a JS bridge callback and a
 * ShannonCallback. Each setter replaces whatever was held before, and only the JS callback can be
 * read back here.
 */
package com.didi.safety.god.sdk;

import com.didi.onehybrid.jsbridge.CallbackFunction;
import com.didi.safety.shannon.sdk.api.ShannonCallback;

/** Keeps where the running capture flow's result goes: the JS callback and the caller's callback. */
public final class ResultCallbackManager {
    private static final ResultCallbackManager INSTANCE = new ResultCallbackManager();

    /**
     * Null until registerJsCallback runs; a later registration overwrites it.
     */
    private CallbackFunction jsCallback;
    private ShannonCallback resultCallback;

    private ResultCallbackManager() {
    }

    public static ResultCallbackManager getInstance() {
        return INSTANCE;
    }

    public void registerJsCallback(CallbackFunction callback) {
        jsCallback = callback;
    }

    public CallbackFunction getJsCallback() {
        return jsCallback;
    }

    public void setResultCallback(ShannonCallback callback) {
        resultCallback = callback;
    }
}
