package com.didi.nav.driving.sdk.model;

/** The driver the driving SDK works for. */
public class DriverInfo {

    private final String driverId;

    public DriverInfo(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverId() {
        return driverId;
    }
}
