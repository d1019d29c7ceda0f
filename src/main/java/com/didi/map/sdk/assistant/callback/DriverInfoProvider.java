package com.didi.map.sdk.assistant.callback;

/** The driver the assistant works for. */
public interface DriverInfoProvider {
    String getDriverId();

    String getDriverPhone();

    String getDriverToken();
}
