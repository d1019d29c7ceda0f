/* Stand-in for the driver app's long-connection (push) channel: no connection here, so nothing is sent. */
package com.didi.nav.sdk.driver.push;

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
        }
    }
}
