package com.didi.nav.sdk.common;

/** The driver and trip the order pages run for, as the nav SDK knows them from the host app. */
public final class DriverInfoManager {

    private static final DriverInfoManager INSTANCE = new DriverInfoManager();

    private String travelId = "";
    private int bizType;
    private String appVersion = "";

    private DriverInfoManager() {
    }

    public static DriverInfoManager getInstance() {
        return INSTANCE;
    }

    public String getDriverId() {
        return String.valueOf(NavUserConfig.getInstance().getDriverId());
    }

    public String getToken() {
        return NavUserConfig.getInstance().getToken();
    }

    /** The product line (business) of the driver. */
    public int getBizType() {
        return bizType != 0 ? bizType : NavUserConfig.getInstance().getProductId();
    }

    public String getTravelId() {
        return travelId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /** The travel of the order page that runs now ("" when none does). */
    public void setTravelId(String travelId) {
        this.travelId = travelId;
    }

    public void setTrip(String travelId, int bizType, String appVersion) {
        this.travelId = travelId;
        this.bizType = bizType;
        this.appVersion = appVersion;
    }
}
