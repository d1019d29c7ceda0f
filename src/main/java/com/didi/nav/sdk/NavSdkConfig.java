package com.didi.nav.sdk;

import com.didi.nav.sdk.common.NavUserConfig;
import com.didi.sdk.business.api.DriverInfoService;

/** Server addresses of the nav SDK and the reporting driver. */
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

    public String getUserId() {
        return String.valueOf(NavUserConfig.getInstance().getDriverId());
    }

    public String getPhone() {
        return DriverInfoService.getInstance().getPhone();
    }

    public String getToken() {
        return NavUserConfig.getInstance().getToken();
    }
}
