package com.didi.map.sdk.maprouter.global;

/** Identity and session values of the map router (new API) that route requests and uploads carry. */
public class MapGlobalParams {
    private static final MapGlobalParams INSTANCE = new MapGlobalParams();

    private int bizType;
    private String didiVersion = "";
    private long driverId;
    private String phoneNum = "";
    private String token = "";
    private String travelId = "";

    public static MapGlobalParams getInstance() {
        return INSTANCE;
    }

    public int getBizType() {
        return bizType;
    }

    public String getDidiVersion() {
        return didiVersion;
    }

    public long getDriverId() {
        return driverId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getToken() {
        return token;
    }

    public String getTravelId() {
        return travelId;
    }
}
