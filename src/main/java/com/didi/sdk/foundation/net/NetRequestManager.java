/*
 * Holds the process-wide net config and privacy switch, which init replaces together, and forwards
 * sends and cancels to NetManager's single instance.
 */
package com.didi.sdk.foundation.net;

/**
 * Holds the net layer's {@link NetConfig} and sends requests through {@link NetManager}.
 */
public final class NetRequestManager {
    private static final NetRequestManager INSTANCE = new NetRequestManager();

    /**
     * Until init runs there is no default base url, no common params and no privacy filter; the
     * field is volatile so a config set on one thread is seen by request threads.
     */
    private volatile NetConfig netConfig = new NetConfig(null, null, null);
    private volatile boolean privacyEnabled;

    private NetRequestManager() {
    }

    public static NetRequestManager get() {
        return INSTANCE;
    }

    public static NetRequestManager getInstance() {
        return INSTANCE;
    }

    public void init(NetConfig config, boolean privacyEnabled) {
        this.netConfig = config;
        this.privacyEnabled = privacyEnabled;
    }

    public NetConfig getNetConfig() {
        return netConfig;
    }

    public boolean isPrivacyEnabled() {
        return privacyEnabled;
    }

    /**
     * Both send forms return NetManager's tag, which is null when the request could not be built.
     */
    public <T> Object send(NetRequest request, NetRequestCallback<T> callback) {
        return NetManager.getInstance().execute(request, callback);
    }

    public <T> Object sendRequest(NetRequest request, NetRequestCallback<T> callback) {
        return NetManager.getInstance().execute(request, callback);
    }

    public void cancel(Object tag) {
        NetManager.getInstance().cancel(tag);
    }
}
