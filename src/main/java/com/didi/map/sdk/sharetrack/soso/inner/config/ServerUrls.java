package com.didi.map.sdk.sharetrack.soso.inner.config;

/** The share-track server's urls in an environment ({@link com.didi.map.sdk.sharetrack.common.EnvConfig}). */
public class ServerUrls {
    public static String getTrafficStatusUrl(String env) {
        return env + "/navi/v1/traffic/";
    }
}
