package com.didi.map.sdk.maprouter.config;

import com.didi.map.sdk.maprouter.info.PlatInfo;

/** Identity and session values of the map router (driver, business, token) that route requests carry, as {@link PlatInfo} holds them. */
public class MapRouterConfig {
    private static final MapRouterConfig INSTANCE = new MapRouterConfig();

    private String imei = "";
    private String sdkVersion = "";

    public static MapRouterConfig getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return PlatInfo.getInstance().getDriverTicket();
    }

    public int getBizType() {
        return PlatInfo.getInstance().getBizType();
    }

    public String getTicket() {
        return PlatInfo.getInstance().getDriverTicket();
    }

    public long getDriverId() {
        return PlatInfo.getInstance().getDriverId();
    }

    public String getImei() {
        return imei;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }
}
