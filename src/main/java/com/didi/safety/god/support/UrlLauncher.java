package com.didi.safety.god.support;

import com.didi.safety.god.SafetyGodCallback;
import com.didi.safety.god.api.SafetyGod;

/** Opens a page of the flow (e.g. rent/buy a car) through the app's SafetyGod callback. */
public final class UrlLauncher {
    private UrlLauncher() {
    }

    public static void open(String url) {
        SafetyGodCallback callback = SafetyGod.getCallback();
        if (callback != null && url != null) {
            callback.onUrlReady(url);
        }
    }
}
