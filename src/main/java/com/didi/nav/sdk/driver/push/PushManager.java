package com.didi.nav.sdk.driver.push;

import com.didi.sdk.business.api.push.PushService;

/** The driver's long-connection channel of the nav SDK (driver status, ...): sends over the app's push service. */
public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private final PushClient client = new PushClient();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public PushClient getPushClient() {
        return client;
    }

    public static class PushClient {
        public void send(int msgType, byte[] payload) {
            PushService.getInstance().send(msgType, payload);
        }
    }
}
