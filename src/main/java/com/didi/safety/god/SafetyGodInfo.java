package com.didi.safety.god;

/** The host app's info given to the SDK at init. */
public class SafetyGodInfo {
    private final String clientAppInfo;

    public SafetyGodInfo(String clientAppInfo) {
        this.clientAppInfo = clientAppInfo;
    }

    public String getClientAppInfo() {
        return clientAppInfo;
    }
}
