package com.didi.sdk.business.api.push;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * DMC push listeners registered at run time (besides the ones found by SPI).
 */
public final class DmcDiPushManager {

    private static final DmcDiPushManager INSTANCE = new DmcDiPushManager();

    private final Set<DmcDiPushListener<?>> listeners = new CopyOnWriteArraySet<>();

    private DmcDiPushManager() {
    }

    public static DmcDiPushManager getInstance() {
        return INSTANCE;
    }

    public void register(DmcDiPushListener<?> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void unregister(DmcDiPushListener<?> listener) {
        listeners.remove(listener);
    }
}
