/*
 * Keeps one shared instance of platform, country and driver values plus the current
 * NavigationRoute and an int status. Callers obtain it through getInstance and then read or write
 * each value through its getter and setter. Only getInstance locks; the accessors read and assign
 * fields directly. toString joins most values into one line for logging.
 */
package com.didi.map.sdk.maprouter.info;

import com.didi.map.sdk.maprouter.NavigationRoute;

import java.util.Locale;

public class PlatInfo {
    private static final String TAG = "GlobalInfo";
    /**
     * Created on the first getInstance call; no shown code sets it back to null.
     */
    private static PlatInfo instance = null;
    private String clientVersion = "";
    private int bizType = 0;
    private String countryId = "";
    private String countryCode = "";
    /**
     * Unlike clientVersion, countryId and countryCode, which start as empty strings, this and
     * driverTicket and traverId start as null.
     */
    private String driverPhoneNumber;
    private String driverTicket;
    private long driverId;
    private String traverId;
    private NavigationRoute navigationRoute = null;
    /**
     * Stays -1 until setStatus is called.
     */
    private int status = -1;

    /**
     * Locking on the class object lets concurrent first calls see the same check, so only one
     * instance is built and every call returns it.
     */
    public static PlatInfo getInstance() {
        synchronized (PlatInfo.class) {
            if (instance == null) {
                instance = new PlatInfo();
            }
            return instance;
        }

    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getDriverPhoneNumber() {
        return driverPhoneNumber;
    }

    public void setDriverPhoneNumber(String driverPhoneNumber) {
        this.driverPhoneNumber = driverPhoneNumber;
    }

    public String getDriverTicket() {
        return driverTicket;
    }

    public void setDriverTicket(String driverTicket) {
        this.driverTicket = driverTicket;
    }

    public long getDriverId() {
        return driverId;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public String getTraverId() {
        return traverId;
    }

    public void setTraverId(String traverId) {
        this.traverId = traverId;
    }

    @Override
    public String toString() {
        // Locale.CHINA fixes how the %d fields are rendered, a null String field prints as "null",
        // and navigationRoute and status are not included.
        return String.format(Locale.CHINA, "PlatInfo:" +
                "(clientVersion=%s," +
                "driverPhoneNumber =%s," +
                "driverTicket =%s," +
                "driverId =%d, " +
                "traverId= %s," +
                "bizType = %d," +
                "countryID= %s," +
                "countryCode= %s)", clientVersion, driverPhoneNumber, driverTicket,
                driverId,
                traverId, bizType, countryId, countryCode);
    }

    public void setNavigationRoute(NavigationRoute navigationRoute) {
        this.navigationRoute = navigationRoute;
    }

    public NavigationRoute getNavigationRoute() {
        return navigationRoute;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
