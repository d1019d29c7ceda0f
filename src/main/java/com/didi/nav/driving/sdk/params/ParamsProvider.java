package com.didi.nav.driving.sdk.params;

import com.didi.nav.driving.sdk.model.DriverInfo;
import com.didi.sdk.business.api.DriverInfoService;

/** The host's parameters the driving SDK reads: the logged-in driver. */
public final class ParamsProvider {

    private static final ParamsProvider INSTANCE = new ParamsProvider();

    private ParamsProvider() {
    }

    public static ParamsProvider getInstance() {
        return INSTANCE;
    }

    /** The logged-in driver, or null when nobody is logged in. */
    public DriverInfo getDriverInfo() {
        DriverInfoService info = DriverInfoService.getInstance();
        return info.isLogin() ? new DriverInfo(info.getUid()) : null;
    }
}
