package com.didi.nav.sdk;

/** Server addresses of the nav SDK. */
public final class NavSdkConfig {

    private static final NavSdkConfig INSTANCE = new NavSdkConfig();

    /** Where the driver asks for the last locations of the passengers of his orders (protobuf). */
    private static final String USER_LOCATION_URL = "https://api.map.example/navi/v1/driver/userlocation/";

    private NavSdkConfig() {
    }

    public static NavSdkConfig getInstance() {
        return INSTANCE;
    }

    public String getUserLocationUrl() {
        return USER_LOCATION_URL;
    }
}
