package com.didi.sdk.business.api.push;

import com.didi.sdk.foundation.push.didi.DiPushManager;

/**
 * DMC push listeners registered at run time (besides the ones found by SPI): handed to the push service's DMC
 * dispatcher, which calls them with the pushes of their types.
 */
public final class DmcDiPushManager {

    private static final DmcDiPushManager INSTANCE = new DmcDiPushManager();

    private DmcDiPushManager() {
    }

    public static DmcDiPushManager getInstance() {
        return INSTANCE;
    }

    public void register(DmcDiPushListener<?> listener) {
        if (listener != null) {
            DiPushManager.registerDmcListener(listener);
        }
    }

    public void unregister(DmcDiPushListener<?> listener) {
        if (listener != null) {
            DiPushManager.unregisterDmcListener(listener);
        }
    }
}
