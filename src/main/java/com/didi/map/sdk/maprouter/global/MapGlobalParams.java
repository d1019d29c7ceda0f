package com.didi.map.sdk.maprouter.global;

import com.didi.map.sdk.maprouter.info.PlatInfo;

/** Identity and session values of the map router (new API) that route requests and uploads carry, as {@link PlatInfo} holds them. */
public class MapGlobalParams {
    private static final MapGlobalParams INSTANCE = new MapGlobalParams();

    public static MapGlobalParams getInstance() {
        return INSTANCE;
    }

    public int getBizType() {
        return PlatInfo.getInstance().getBizType();
    }

    public String getDidiVersion() {
        return PlatInfo.getInstance().getClientVersion();
    }

    public long getDriverId() {
        return PlatInfo.getInstance().getDriverId();
    }

    public String getPhoneNum() {
        return PlatInfo.getInstance().getDriverPhoneNumber();
    }

    public String getToken() {
        return PlatInfo.getInstance().getDriverTicket();
    }

    public String getTravelId() {
        return PlatInfo.getInstance().getTraverId();
    }
}
