package com.didi.safety.god;

/** The host app's info the SDK sends along with its requests. */
public class ClientAppInfo {
    private final String appInfo;

    public ClientAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public String getAppInfo() {
        return appInfo;
    }
}
