package com.didi.map.sdk.maprouter.config;

/** Identity and session values of the map router (driver, business, token) that route requests carry. */
public class MapRouterConfig {
    private static final MapRouterConfig INSTANCE = new MapRouterConfig();

    private String token = "";
    private int bizType;
    private String ticket = "";
    private long driverId;
    private String imei = "";
    private String sdkVersion = "";

    public static MapRouterConfig getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public int getBizType() {
        return bizType;
    }

    public String getTicket() {
        return ticket;
    }

    public long getDriverId() {
        return driverId;
    }

    public String getImei() {
        return imei;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }
}
