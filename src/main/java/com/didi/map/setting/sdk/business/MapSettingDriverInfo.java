/*
 * Holds the identity and session values of one driver, from which the setting requests are built.
 * The set method fills all six fields together, and getters read them back. Until set is called,
 * the strings are null and the ints are zero.
 */
package com.didi.map.setting.sdk.business;

public class MapSettingDriverInfo {

    private String driverId;
    private String phone;
    private String token;

    private int bizType;
    private int businessId;

    private String appVersion;

    /**
     * Overwrites every field in one call. The parameter order differs from the field order:
     * bizType comes second and businessId fifth.
     */
    public void set(String driverId, int bizType,
                    String phone, String token, int businessId, String appVersion) {

        this.driverId = driverId;
        this.bizType = bizType;
        this.phone = phone;
        this.token = token;
        this.businessId = businessId;
        this.appVersion = appVersion;

    }

    public String getDriverId() {
        return driverId;
    }

    public int getBizType() {
        return bizType;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public int getBusinessId() {
        return businessId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public String toString() {
        // Leaves phone and token out of the text.
        return "MapSettingDriverInfo{" +
                "driverID='" + driverId + '\'' +
                ", bizType=" + bizType +
                ", businessID=" + businessId +
                ", appVersion='" + appVersion + '\'' +
                '}';
    }
}
